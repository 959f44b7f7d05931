// Stand-in for androidx.compose.ui.unit's TextUnitKt under its shrunk name (d0.j_2): sizes in sp,
// packed as Compose packs them (unit type in the high bits, the Float's bits below); and, merged with
// androidx.core's ContextCompat, F loads a drawable; and geometry's RoundRect.isSimple (e0).
package d0

object j_2 {
    @JvmStatic
    fun I(value: Int): Long = H(value.toDouble())

    @JvmStatic
    fun H(value: Double): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun F(context: android.content.Context, id: Int): android.graphics.drawable.Drawable? = androidx.core.content.ContextCompat.getDrawable(context, id)

    /** True when all four corners have the same radius, the same horizontally and vertically. */
    @JvmStatic
    fun e0(rect: r0.e_2): Boolean {
        val x = Float.fromBits((rect.e ushr 32).toInt())
        val y = Float.fromBits((rect.e and 0xFFFFFFFFL).toInt())
        return x == y && rect.e == rect.f && rect.e == rect.g && rect.e == rect.h
    }
}
