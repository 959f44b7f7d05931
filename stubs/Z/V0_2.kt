// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder under its shrunk name (Z.V0_2): a
// holds the commands.
package Z

import androidx.compose.ui.graphics.vector.PathNode

open class V0_2(capacity: Int, unused: Boolean) {
    @JvmField
    val a = ArrayList<PathNode>(capacity)

    /** close */
    fun c() {
        a.add(PathNode.Close)
    }

    /** lineTo */
    fun d(x: Float, y: Float) {
        a.add(PathNode.LineTo(x, y))
    }

    /** moveTo */
    fun e(x: Float, y: Float) {
        a.add(PathNode.MoveTo(x, y))
    }

    /** reflectiveCurveTo */
    fun f(x1: Float, y1: Float, x2: Float, y2: Float) {
        a.add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    }

    /** reflectiveCurveToRelative */
    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        a.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    }
}
