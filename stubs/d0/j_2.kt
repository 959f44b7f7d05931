// Stand-in for androidx.compose.ui.unit's TextUnitKt under its shrunk name (d0.j_2): sizes in sp,
// packed as Compose packs them (unit type in the high bits, the Float's bits below); and, merged with
// androidx.core's ContextCompat, F loads a drawable.
package d0

object j_2 {
    @JvmStatic
    fun I(value: Int): Long = H(value.toDouble())

    @JvmStatic
    fun H(value: Double): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun F(context: android.content.Context, id: Int): android.graphics.drawable.Drawable? = androidx.core.content.ContextCompat.getDrawable(context, id)
}
