// Stand-in for androidx.compose.ui.geometry.Size's packed form under a made-up name: width's float bits high, height's low.
package app.ui.geometry

object PackedSize {
    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun height(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun pack(width: Float, height: Float): Long =
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
}
