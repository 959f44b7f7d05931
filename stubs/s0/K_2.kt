// Stand-in for androidx.compose.ui.graphics.Path's default methods under their shrunk name (s0.K_2): b is
// addRect, a addRoundRect (the corner radii packed, x high, y low).
package s0

import android.graphics.Path
import android.graphics.RectF

object K_2 {
    @JvmStatic
    fun b(path: i_2, rect: r0.d_2) {
        path.a.addRect(rect.a, rect.b, rect.c, rect.d, Path.Direction.CCW)
    }

    @JvmStatic
    fun a(path: i_2, rect: r0.e_2) {
        fun x(r: Long) = Float.fromBits((r ushr 32).toInt())
        fun y(r: Long) = Float.fromBits((r and 0xFFFFFFFFL).toInt())
        val radii = floatArrayOf(x(rect.e), y(rect.e), x(rect.f), y(rect.f), x(rect.g), y(rect.g), x(rect.h), y(rect.h))
        path.a.addRoundRect(RectF(rect.a, rect.b, rect.c, rect.d), radii, Path.Direction.CCW)
    }
}
