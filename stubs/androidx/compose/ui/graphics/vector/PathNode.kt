// Stand-in for androidx.compose.ui.graphics.vector.PathNode: one command of a vector path, drawn
// onto an android.graphics.Path by a Pen. The other commands are the shrunk classes in y0.
package androidx.compose.ui.graphics.vector

import android.graphics.Path

/**
 * Each node draws itself through a Pen onto an Android Path, while in Compose, PathNode is plain
 * data that a parser turns into a path.
 */
abstract class PathNode {
    abstract fun draw(pen: Pen)

    /** The path being drawn, with the current point and the last curve's second control point. */
    class Pen(val path: Path) {
        var x = 0f
        var y = 0f
        private var startX = 0f
        private var startY = 0f
        private var controlX = Float.NaN
        private var controlY = 0f

        fun moveTo(x: Float, y: Float) {
            path.moveTo(x, y)
            this.x = x; this.y = y; startX = x; startY = y; controlX = Float.NaN
        }

        fun lineTo(x: Float, y: Float) {
            path.lineTo(x, y)
            this.x = x; this.y = y; controlX = Float.NaN
        }

        fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
            path.cubicTo(x1, y1, x2, y2, x3, y3)
            controlX = x2; controlY = y2; x = x3; y = y3
        }

        /** A curve whose first control point mirrors the last curve's second one. */
        fun reflectiveCubicTo(x2: Float, y2: Float, x3: Float, y3: Float) {
            val x1 = if (controlX.isNaN()) x else 2 * x - controlX
            val y1 = if (controlX.isNaN()) y else 2 * y - controlY
            cubicTo(x1, y1, x2, y2, x3, y3)
        }

        fun close() {
            path.close()
            x = startX; y = startY; controlX = Float.NaN
        }
    }

    class MoveTo(val x: Float, val y: Float) : PathNode() {
        override fun draw(pen: Pen) = pen.moveTo(x, y)
    }

    class LineTo(val x: Float, val y: Float) : PathNode() {
        override fun draw(pen: Pen) = pen.lineTo(x, y)
    }

    class ReflectiveCurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode() {
        override fun draw(pen: Pen) = pen.reflectiveCubicTo(x1, y1, x2, y2)
    }

    class RelativeReflectiveCurveTo(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode() {
        override fun draw(pen: Pen) = pen.reflectiveCubicTo(pen.x + dx1, pen.y + dy1, pen.x + dx2, pen.y + dy2)
    }

    object Close : PathNode() {
        override fun draw(pen: Pen) = pen.close()
    }
}
