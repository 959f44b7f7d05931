// Stand-in for androidx.compose.ui.graphics.Outline.Rectangle under its shrunk name (s0.H_2): a is the rect.
package s0

class H_2(@JvmField val a: r0.d_2) : androidx.compose.ui.graphics.Outline()
