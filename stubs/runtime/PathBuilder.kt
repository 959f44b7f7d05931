// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder under a made-up name (the Z.V0_2 one):
// nodes holds the commands.
package runtime

import androidx.compose.ui.graphics.vector.PathNode

class PathBuilder(capacity: Int, unused: Boolean) : Z.V0_2(capacity, unused) {
    @JvmField
    val nodes: ArrayList<PathNode> = a

    fun moveTo(x: Float, y: Float) = e(x, y)

    fun lineTo(x: Float, y: Float) = d(x, y)

    fun close() = c()
}
