// Stand-in for androidx.compose.ui.res's PainterResources_androidKt under its shrunk name (a.a_2).
package a

object a_2 {
    /** painterResource */
    @JvmStatic
    fun E(id: Int, composer: Z.n_2, changed: Int): x0.b_2 =
        androidx.compose.ui.res.painterResource(id) as x0.b_2

    /** A box of the modifier around the content. */
    @JvmStatic
    fun b(modifier: l0.q_2, content: h0.a_2, composer: Z.n_2, changed: Int) =
        androidx.compose.foundation.layout.Box(modifier) { content.invoke(composer, 0) }
}
