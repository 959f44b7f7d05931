// Stand-in for a shrunk class (ic.g_2) whose static d caches the built "more" icon, and r is
// kotlinx.coroutines' SupervisorJob().
package ic

object g_2 {
    @JvmField
    var d: androidx.compose.ui.graphics.vector.ImageVector? = null

    @JvmStatic
    fun r(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.SupervisorJob()
}
