// Stand-in for androidx.compose.material3's Icon(painter, ...) under a made-up name (the V.P_2.a one).
package material

object IconView {
    @JvmStatic
    fun draw(painter: x0.b_2, contentDescription: String?, modifier: l0.q_2?, tint: Long, composer: runtime.SlotComposer, changed: Int, defaults: Int) =
        V.P_2.a(painter, contentDescription, modifier, tint, composer as Z.n_2, changed, defaults)
}
