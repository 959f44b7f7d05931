// Stand-in for androidx.compose.ui.geometry.CornerRadius's packed form under a made-up name: x's float bits high, y's low
// (the same packing as PackedSize, which it hands on to).
package app.ui.geometry

object PackedRadius {
    @JvmStatic
    fun horizontal(packed: Long): Float = PackedSize.width(packed)

    @JvmStatic
    fun vertical(packed: Long): Float = PackedSize.height(packed)
}
