// Stand-in for androidx.compose.ui.unit.TextUnit: a text size in sp (0 is unspecified).
package androidx.compose.ui.unit

@JvmInline
value class TextUnit(val value: Float) {
    /**
     * Here 0 sp counts as unspecified, while in Compose 0.sp is a specified size.
     */
    val isSpecified: Boolean get() = value != 0f

    operator fun times(other: Float): TextUnit = TextUnit(value * other)

    operator fun compareTo(other: TextUnit): Int = value.compareTo(other.value)

    companion object {
        val Unspecified = TextUnit(0f)

        /** The size packed in a Long as the shrunk callers pass it (see d0.j_2). */
        fun unpack(packed: Long) = TextUnit(Float.fromBits(packed.toInt()))
    }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())
