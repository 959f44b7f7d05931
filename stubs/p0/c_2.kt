// Stand-in for androidx.compose.ui.draw.CacheDrawScope under its shrunk name (p0.c_2): a is the cache's
// BuildDrawCacheParams (g() the packed size, the layout direction, the density), a() the density; b is
// onDrawWithContent, which makes the block the draw result.
package p0

class c_2(@JvmField val a: Params) : g1.b_2 {
    interface Params {
        fun g(): Long

        val layoutDirection: ui.density.LayoutDirection

        val density: androidx.compose.ui.unit.Density
    }

    override val density get() = a.density.density
    override val fontScale get() = a.density.fontScale

    fun a(): Float = density

    fun b(block: Function1<Any?, Any?>): M.T = M.T(block)
}
