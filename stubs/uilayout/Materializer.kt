// Stand-in for androidx.compose.ui.layout's modifierMaterializerOf under a made-up name (the I0.b0_2 one).
package uilayout

object Materializer {
    @JvmStatic
    fun materialize(modifier: androidx.compose.ui.Modifier): h0.a_2 = I0.b0_2.i(modifier as l0.q_2)
}
