// Stand-in for androidx.compose.ui.unit's IntOffset(x, y) packing under a made-up name.
package geometry

object Offsets {
    @JvmStatic
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
