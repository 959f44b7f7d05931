// Stand-in for androidx.compose.ui.res' painterResource under a made-up name (the a.a_2.E one).
package res

object Painters {
    @JvmStatic
    fun painter(id: Int, composer: runtime.SlotComposer, changed: Int): x0.b_2 = a.a_2.E(id, composer as Z.n_2, changed)
}
