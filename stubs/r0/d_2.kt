// Stand-in for androidx.compose.ui.geometry.Rect under its shrunk name (r0.d_2): a left, b top, c right,
// d bottom; d() is the width and c() the height.
package r0

class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    fun d(): Float = c - a

    fun c(): Float = d - b
}
