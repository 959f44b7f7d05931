// Stand-in for material3's SurfaceKt under its shrunk name (V.i1): a is the surface app.nav.LocaleContentLambda
// draws the shell in; not in this build.
package V

/**
 * Always throws, unlike material3's Surface, which draws its content.
 */
object i1 {
    @JvmStatic
    fun a(modifier: l0.q_2, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Any?, composer: Z.n_2, changed: Int, defaults: Int): Unit =
        throw UnsupportedOperationException("V.i1.a is not in this build")
}
