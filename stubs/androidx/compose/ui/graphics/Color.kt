// Stand-in for androidx.compose.ui.graphics.Color: an sRGB colour packed as Compose packs it
// (ARGB in the high 32 bits); the shrunk callers pass the same bits as a Long.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    val isSpecified: Boolean get() = value != Unspecified.value

    /**
     * This reads the top 32 bits as sRGB ARGB, while Compose first converts other colour spaces to
     * sRGB.
     */
    fun toArgb(): Int = (value shr 32).toInt()

    fun copy(alpha: Float): Color = Color(((alpha * 255 + 0.5f).toInt().toLong() shl 24) or (toArgb().toLong() and 0xFFFFFF))

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val Blue = Color(0xFF0000FF)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(16UL)

        /** Unspecified under its shrunk name. */
        val k = Unspecified
    }
}

/** A colour from its ARGB value, e.g. Color(0xFFFFFF00). */
fun Color(argb: Long): Color = Color(((argb and 0xffffffffL) shl 32).toULong())

fun Color(argb: Int): Color = Color(argb.toLong())
