// Stand-in for androidx.compose.ui.geometry.CornerRadius's packed form under a made-up name: x's float bits high, y's low.
package app.ui.geometry

object PackedRadius {
    @JvmStatic
    fun horizontal(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun vertical(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
