// Stand-in for androidx.compose.ui.Modifier.Companion under its shrunk name (l0.n_2): b is the
// empty modifier (also set by Modifier's companion as it is made, for when Modifier is loaded first).
package l0

open class n_2 : q_2 {
    companion object {
        @JvmField
        var b: n_2 = androidx.compose.ui.Modifier
    }
}
