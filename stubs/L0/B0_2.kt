// Stand-in for androidx.compose.ui.platform's GraphicsLayerOwnerLayer under its shrunk name (L0.B0_2): d is the
// draw block (canvas, graphics layer).
package L0

interface B0_2 {
    val d: Function2<s0.r, v0.b_2, Unit>?
}
