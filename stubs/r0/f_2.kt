// Stand-in for androidx.compose.ui.geometry.Size's packed form under its shrunk name (r0.f_2):
// width in the high 32 bits, height in the low; d is the width, b the height, c the smaller side.
package r0

object f_2 {
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size ushr 32).toInt())

    /** The height. */
    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())

    /** The smaller of width and height (minDimension). */
    @JvmStatic
    fun c(size: Long): Float = Math.min(Math.abs(d(size)), Math.abs(b(size)))
}
