// Stand-in for a shrunk class (ic.g_2) whose static d caches the built "more" icon.
package ic

object g_2 {
    @JvmField
    var d: androidx.compose.ui.graphics.vector.ImageVector? = null
}
