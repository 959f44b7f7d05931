// Stand-in for androidx.compose.ui.graphics.drawscope.Fill under its shrunk name (u0.g_2): a is the one
// instance.
package u0

class g_2 private constructor() : e_2 {
    companion object {
        @JvmField
        val a = g_2()
    }
}
