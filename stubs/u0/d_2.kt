// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope under its shrunk name (u0.d_2): g is
// the packed size, a the density, c0 the draw context, m0 the centre; j0 is drawLine, F drawRect and i0
// drawPath with the mask of arguments left at their default.
package u0

import android.graphics.Paint

interface d_2 : androidx.compose.ui.graphics.drawscope.DrawScope {
    fun g(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    fun a(): Float = density

    /** The draw context: this scope's canvas and size. */
    fun c0(): b_2.Context = b_2.Context(s0.r(canvas), g())

    /** The packed centre. */
    fun m0(): Long = app.ui.geometry.PackedSize.pack(size.width / 2f, size.height / 2f)

    companion object {
        /**
         * drawRect(color, size, blendMode = Clear) as R8 left it (its one call clears the bitmap of a border
         * cache): the area from the origin is cleared; [color] and [alpha] are the arguments kept.
         */
        @JvmStatic
        fun F(scope: d_2, color: Long, size: Long, alpha: Float, defaults: Int) {
            val paint = Paint()
            paint.color = s0.M_2.E(color)
            // Replaces the colour's alpha, where Compose's drawRect multiplies the colour's alpha
            // by alpha.
            if (defaults and 8 == 0) paint.alpha = Math.round(255 * alpha)
            paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR)
            // Always draws from the origin, where Compose's drawRect also takes a topLeft.
            scope.canvas.drawRect(0f, 0f, r0.f_2.d(size), r0.f_2.b(size), paint)
        }

        /** drawPath(path, brush, alpha, style) with the mask of arguments left at their default (4 alpha, 8 style). */
        @JvmStatic
        fun i0(scope: d_2, path: s0.i_2, brush: app.ui.graphics.ShapeBrush, alpha: Float, style: e_2?, defaults: Int) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            brush.applyTo(scope.g(), paint, if (defaults and 4 != 0) 1f else alpha)
            val drawStyle = if (defaults and 8 != 0) g_2.a else style
            // Only a Stroke's width is applied, where Compose also applies its miter, cap, join
            // and path effect.
            if (drawStyle is h_2) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width
            }
            scope.canvas.drawPath(path.a, paint)
        }

        /** drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode) */
        @JvmStatic
        fun j0(scope: d_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: s0.j_2?, defaults: Int) {
            fun x(p: Long) = Float.fromBits((p ushr 32).toInt())
            fun y(p: Long) = Float.fromBits((p and 0xFFFFFFFFL).toInt())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
            paint.strokeWidth = if (defaults and 8 != 0) 0f else strokeWidth
            // The cap argument is never applied, so lines keep the butt cap, where Compose's
            // drawLine uses the cap it is given.
            paint.style = Paint.Style.STROKE
            if (defaults and 0x20 == 0) paint.pathEffect = pathEffect?.nativePathEffect
            scope.canvas.drawLine(x(start), y(start), x(end), y(end), paint)
        }
    }
}
