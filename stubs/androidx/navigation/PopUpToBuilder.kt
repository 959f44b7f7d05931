// Stands in for androidx.navigation.PopUpToBuilder.
package androidx.navigation

class PopUpToBuilder {
    var inclusive: Boolean = false
    var saveState: Boolean = false
}
