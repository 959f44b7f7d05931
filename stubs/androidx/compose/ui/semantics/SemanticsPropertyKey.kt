// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyKey: the name of one semantics property.
package androidx.compose.ui.semantics

open class SemanticsPropertyKey<T>(val name: String) {
    override fun toString(): String = "AccessibilityKey: $name"
}
