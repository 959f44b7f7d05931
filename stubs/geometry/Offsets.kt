// Stand-in for androidx.compose.ui's packed offsets under a made-up name: IntOffset(x, y) packing,
// and Offset's y (a Float in the low 32 bits) and equality.
package geometry

object Offsets {
    @JvmStatic
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}
