// Stand-in for androidx.compose.ui.graphics.Outline.Rounded under its shrunk name (s0.I_2): a is the
// rounded rect.
package s0

class I_2(@JvmField val a: r0.e_2) : androidx.compose.ui.graphics.Outline()
