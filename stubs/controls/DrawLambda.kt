// Stand-in for a draw block under a made-up name: a one-pixel outline of the packed size, inset by
// the padding's start and top.
package controls

import android.graphics.Canvas
import android.graphics.Paint

class DrawLambda(private val kind: Int, private val size: Long, private val padding: layout.PaddingValues) : (Any?) -> Any? {
    override fun invoke(canvas: Any?): Any? {
        val target = canvas as Canvas
        val paint = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 1f }
        val left = padding.start.value
        val top = padding.top.value
        target.drawRect(left, top, left + Float.fromBits((size ushr 32).toInt()), top + Float.fromBits(size.toInt()), paint)
        return Unit
    }
}
