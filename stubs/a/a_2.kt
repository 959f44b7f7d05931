// Stand-in for androidx.compose.ui.res's PainterResources_androidKt under its shrunk name (a.a_2).
package a

object a_2 {
    /** painterResource */
    @JvmStatic
    fun E(id: Int, composer: Z.n_2, changed: Int): x0.b_2 =
        androidx.compose.ui.res.painterResource(id) as x0.b_2
}
