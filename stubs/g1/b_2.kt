// Stand-in for androidx.compose.ui.unit.Density under its shrunk name (g1.b_2): a0 is px to dp, R dp to
// px, K px to sp (packed TextUnit), Q an Int px to dp.
package g1

interface b_2 : androidx.compose.ui.unit.Density {
    fun a0(px: Float): Float = px / density

    fun R(dp: Float): Float = dp * density

    /**
     * This is always linear in fontScale, unlike Compose at large font scales.
     */
    fun K(px: Float): Long = (1L shl 32) or (java.lang.Float.floatToRawIntBits(px / density / fontScale).toLong() and 0xFFFFFFFFL)

    fun Q(px: Int): Float = px / density
}
