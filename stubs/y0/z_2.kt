// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo under its shrunk name (y0.z_2).
package y0

import androidx.compose.ui.graphics.vector.PathNode

class z_2(private val dy: Float) : PathNode() {
    override fun draw(pen: Pen) = pen.lineTo(pen.x, pen.y + dy)
}
