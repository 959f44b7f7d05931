// Stand-in for androidx.compose.ui.graphics.Color: an sRGB colour packed as Compose packs it
// (ARGB in the high 32 bits); the shrunk callers pass the same bits as a Long.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    val isSpecified: Boolean get() = value != Unspecified.value

    fun toArgb(): Int = (value shr 32).toInt()

    /** The same colour with another alpha. */
    fun copy(alpha: Float): Color = Color(((toArgb() and 0xFFFFFF) or ((alpha * 255).toInt().coerceIn(0, 255) shl 24)).toLong() and 0xffffffffL)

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
