// Stand-in for the DrawTransform of androidx.compose.ui.graphics.drawscope.CanvasDrawScope's draw context
// under its shrunk name (g7.c_2): T translates, O scales about a packed pivot.
package g7

class c_2(private val context: u0.b_2.Context) {
    fun T(left: Float, top: Float) {
        context.e().nativeCanvas.translate(left, top)
    }

    fun O(scaleX: Float, scaleY: Float, pivot: Long) {
        context.e().nativeCanvas.scale(scaleX, scaleY, r0.f_2.d(pivot), r0.f_2.b(pivot))
    }
}
