// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo under its shrunk name (y0.u_2).
package y0

import androidx.compose.ui.graphics.vector.PathNode

class u_2(private val dx: Float, private val dy: Float) : PathNode() {
    override fun draw(pen: Pen) = pen.lineTo(pen.x + dx, pen.y + dy)
}
