// Stand-in for androidx.compose.ui.unit's IntOffsetKt under its shrunk name (e2.e_2): d is IntOffset(x, y),
// x in the high 32 bits, y in the low.
package e2

object e_2 {
    @JvmStatic
    fun d(x: Int, y: Int): Long = geometry.Offsets.pack(x, y)
}
