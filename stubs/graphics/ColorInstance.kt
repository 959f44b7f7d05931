// Stand-in for Compose's Color factories (ColorKt) under a made-up name: Color(argb), and Color(red, green, blue,
// alpha, colorSpace) packing the components the way graphics.PackedColor reads them.
package graphics

import android.util.Half
import androidx.compose.ui.graphics.Color
import color.space.ColorSpaceData

object ColorInstance {
    @JvmStatic
    fun pack(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpaceData): Long {
        if (colorSpace.id == 0) {
            fun byte(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
            val argb = (byte(alpha) shl 24) or (byte(red) shl 16) or (byte(green) shl 8) or byte(blue)
            return (argb.toLong() and 0xffffffffL) shl 32
        }
        val r = Half.toHalf(red).toLong() and 0xffffL
        val g = Half.toHalf(green).toLong() and 0xffffL
        val b = Half.toHalf(blue).toLong() and 0xffffL
        val a = (alpha.coerceIn(0f, 1f) * 1023f + 0.5f).toLong()
        return (r shl 48) or (g shl 32) or (b shl 16) or (a shl 6) or (colorSpace.id.toLong() and 0x3fL)
    }

    @JvmStatic
    fun toLong(argb: Int): Long = Color(argb).value.toLong()
}
