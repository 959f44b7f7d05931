// Stand-in for androidx.compose.ui.text.font.FontFamily's companion under its shrunk name (Y0.p_2):
// b SansSerif, c Serif, d Monospace, e Cursive.
package Y0

object p_2 {
    @JvmField val b = C_2("sans-serif")
    @JvmField val c = C_2("serif")
    @JvmField val d = C_2("monospace")
    @JvmField val e = C_2("cursive")
}
