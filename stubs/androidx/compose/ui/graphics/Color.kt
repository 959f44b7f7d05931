// Stand-in for androidx.compose.ui.graphics.Color: an sRGB colour packed as Compose packs it
// (ARGB in the high 32 bits); the shrunk callers pass the same bits as a Long.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    val isSpecified: Boolean get() = value != Unspecified.value

    fun toArgb(): Int = (value shr 32).toInt()

    /** The same colour at another opacity (0..1). */
    fun copy(alpha: Float): Color =
        Color(((alpha.coerceIn(0f, 1f) * 255 + 0.5f).toInt() shl 24) or (toArgb() and 0xFFFFFF))

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(16UL)
    }
}

/** A colour from its ARGB value, e.g. Color(0xFFFFFF00). */
fun Color(argb: Long): Color = Color(((argb and 0xffffffffL) shl 32).toULong())

fun Color(argb: Int): Color = Color(argb.toLong())
