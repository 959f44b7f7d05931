// Stand-in for androidx.compose.ui.graphics' Android helpers merged under one shrunk name (s0.M_2): i is
// Path(), E Color.toArgb, I BlendMode.toPorterDuffMode, g ImageBitmap(width, height, config), a
// Canvas(imageBitmap).
package s0

import android.graphics.Bitmap
import android.graphics.PorterDuff

object M_2 {
    @JvmStatic
    fun i(): i_2 = i_2()

    @JvmStatic
    fun E(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()

    /** Compose's BlendMode values 0 to 14 in order (Clear, Src, Dst, SrcOver, DstOver, SrcIn, ...); others draw SrcOver. */
    @JvmStatic
    fun I(mode: Int): PorterDuff.Mode = when (mode) {
        0 -> PorterDuff.Mode.CLEAR
        1 -> PorterDuff.Mode.SRC
        2 -> PorterDuff.Mode.DST
        4 -> PorterDuff.Mode.DST_OVER
        5 -> PorterDuff.Mode.SRC_IN
        6 -> PorterDuff.Mode.DST_IN
        7 -> PorterDuff.Mode.SRC_OUT
        8 -> PorterDuff.Mode.DST_OUT
        9 -> PorterDuff.Mode.SRC_ATOP
        10 -> PorterDuff.Mode.DST_ATOP
        11 -> PorterDuff.Mode.XOR
        12 -> PorterDuff.Mode.ADD
        13 -> PorterDuff.Mode.MULTIPLY
        // Overlay, Darken and Lighten (15 to 17) also fall to SRC_OVER here, where Compose maps
        // them to OVERLAY, DARKEN and LIGHTEN.
        14 -> PorterDuff.Mode.SCREEN
        else -> PorterDuff.Mode.SRC_OVER
    }

    /** [config] is Compose's ImageBitmapConfig: 1 Alpha8, 2 Rgb565, 3 F16, else Argb8888. */
    @JvmStatic
    fun g(width: Int, height: Int, config: Int): g_2 {
        val bitmapConfig = when (config) {
            1 -> Bitmap.Config.ALPHA_8
            2 -> Bitmap.Config.RGB_565
            3 -> Bitmap.Config.RGBA_F16
            else -> Bitmap.Config.ARGB_8888
        }
        return g_2(Bitmap.createBitmap(width, height, bitmapConfig))
    }

    @JvmStatic
    fun a(bitmap: g_2): r = r(android.graphics.Canvas(bitmap.a))
}
