// Stand-in for the draw block of androidx.compose.foundation's border around a rectangle (shrunk A.u_2):
// draws the content, then the rect at the packed top left and size with the brush, filled or stroked.
package A

import app.ui.graphics.ShapeBrush
import app.ui.node.NodeDrawScope

class u_2(
    @JvmField val a: ShapeBrush,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: u0.e_2,
    @JvmField val e: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as NodeDrawScope
        drawScope.drawContent()
        app.ui.drawscope.RoundRectDrawing.drawRoundRect(drawScope, a, b, c, 0L, d as? u0.h_2, 0)
        return Unit
    }
}
