// Stand-in for androidx.compose.ui.graphics.vector.PathNode.CurveTo under its shrunk name (y0.k).
package y0

import androidx.compose.ui.graphics.vector.PathNode

class k(
    private val x1: Float, private val y1: Float, private val x2: Float, private val y2: Float,
    private val x3: Float, private val y3: Float,
) : PathNode() {
    override fun draw(pen: Pen) = pen.cubicTo(x1, y1, x2, y2, x3, y3)
}
