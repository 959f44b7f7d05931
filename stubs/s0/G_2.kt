// Stand-in for androidx.compose.ui.graphics.Outline.Generic under its shrunk name (s0.G_2): a is the path.
package s0

class G_2(@JvmField val a: i_2) : androidx.compose.ui.graphics.Outline()
