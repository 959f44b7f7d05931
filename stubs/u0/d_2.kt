// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope under its shrunk name (u0.d_2): g is
// the packed size, a the density; j0 is drawLine with the mask of arguments left at their default.
package u0

import android.graphics.Paint

interface d_2 : androidx.compose.ui.graphics.drawscope.DrawScope {
    fun g(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    fun a(): Float = density

    companion object {
        /** drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode) */
        @JvmStatic
        fun j0(scope: d_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: s0.j_2?, defaults: Int) {
            fun x(p: Long) = Float.fromBits((p ushr 32).toInt())
            fun y(p: Long) = Float.fromBits((p and 0xFFFFFFFFL).toInt())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
            paint.strokeWidth = if (defaults and 8 != 0) 0f else strokeWidth
            paint.style = Paint.Style.STROKE
            if (defaults and 0x20 == 0) paint.pathEffect = pathEffect?.nativePathEffect
            scope.canvas.drawLine(x(start), y(start), x(end), y(end), paint)
        }
    }
}
