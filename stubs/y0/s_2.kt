// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo under its shrunk name (y0.s_2).
package y0

import androidx.compose.ui.graphics.vector.PathNode

class s_2(
    private val dx1: Float, private val dy1: Float, private val dx2: Float, private val dy2: Float,
    private val dx3: Float, private val dy3: Float,
) : PathNode() {
    /**
     * Compose's RelativeCurveTo only holds offsets, drawing nothing.
     */
    override fun draw(pen: Pen) =
        pen.cubicTo(pen.x + dx1, pen.y + dy1, pen.x + dx2, pen.y + dy2, pen.x + dx3, pen.y + dy3)
}
