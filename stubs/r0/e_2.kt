// Stand-in for androidx.compose.ui.geometry.RoundRect under its shrunk name (r0.e_2): the bounds and the
// four packed corner radii (e top left, f top right, g bottom right, h bottom left); b() is the width,
// a() the height.
package r0

class e_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
) {
    fun b(): Float = c - a

    fun a(): Float = d - b
}
