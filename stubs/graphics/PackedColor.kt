// Stand-in for Compose's Color component getters (red, green, blue, alpha of the packed ULong) under a made-up name:
// sRGB (id 0) holds 8-bit ARGB in the high 32 bits; other spaces hold half-float RGB, 10-bit alpha and the space id.
package graphics

import android.util.Half

object PackedColor {
    private fun isSrgb(value: Long) = (value and 0x3fL) == 0L

    @JvmStatic
    fun red(value: Long): Float =
        if (isSrgb(value)) ((value ushr 48) and 0xffL) / 255f else Half.toFloat(((value ushr 48) and 0xffffL).toInt().toShort())

    @JvmStatic
    fun green(value: Long): Float =
        if (isSrgb(value)) ((value ushr 40) and 0xffL) / 255f else Half.toFloat(((value ushr 32) and 0xffffL).toInt().toShort())

    @JvmStatic
    fun blue(value: Long): Float =
        if (isSrgb(value)) ((value ushr 32) and 0xffL) / 255f else Half.toFloat(((value ushr 16) and 0xffffL).toInt().toShort())

    @JvmStatic
    fun alpha(value: Long): Float =
        if (isSrgb(value)) ((value ushr 56) and 0xffL) / 255f else ((value ushr 6) and 0x3ffL) / 1023f
}
