// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope under its shrunk name (u0.b_2): a holds
// the density, layout direction, canvas and packed size drawn with (DrawParams); b is the draw context.
package u0

import androidx.compose.ui.geometry.Size

class b_2 : d_2 {
    /** CanvasDrawScope.DrawParams: a density, b layout direction, c canvas, d packed size. */
    class Params {
        @JvmField
        var a: androidx.compose.ui.unit.Density = androidx.compose.ui.unit.Density(1f)

        @JvmField
        var b: ui.density.LayoutDirection = ui.density.LayoutDirection.Ltr

        @JvmField
        var c: s0.r = s0.r(android.graphics.Canvas())

        @JvmField
        var d: Long = 0L
    }

    /** DrawContext: e is the canvas, i the packed size and q sets it, b the transform (g7.c_2), d the layer. */
    open class Context(private var canvas: s0.r, private var size: Long) {
        @JvmField
        val b: Any = g7.c_2(this)

        @JvmField
        var d: v0.b_2? = null

        open fun e(): s0.r = canvas

        open fun i(): Long = size

        open fun q(size: Long) {
            this.size = size
        }
    }

    @JvmField
    val a = Params()

    @JvmField
    val b: Context = object : Context(a.c, a.d) {
        override fun e(): s0.r = a.c

        override fun i(): Long = a.d

        override fun q(size: Long) {
            a.d = size
        }
    }

    override val canvas get() = a.c.nativeCanvas
    override val size get() = Size(r0.f_2.d(a.d), r0.f_2.b(a.d))
    override val density get() = a.a.density
    override val fontScale get() = a.a.fontScale

    override fun g(): Long = a.d

    override fun c0(): Context = b
}
