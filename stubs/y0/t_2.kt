// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo under its shrunk name (y0.t_2).
package y0

import androidx.compose.ui.graphics.vector.PathNode

class t_2(private val dx: Float) : PathNode() {
    override fun draw(pen: Pen) = pen.lineTo(pen.x + dx, pen.y)
}
