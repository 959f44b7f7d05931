// Stand-in for androidx.compose.material's IconKt under a made-up name: icon is Icon(imageVector,
// contentDescription, modifier, tint) with the shrunk defaults word (V.P_2.b does the work).
package material

object Icon {
    @JvmStatic
    fun icon(icon: vector.VectorIcon, contentDescription: String?, modifier: l0.q_2?, tint: Long, composer: runtime.Composer, changed: Int, defaults: Int) =
        V.P_2.b(icon, contentDescription, modifier, tint, composer as Z.n_2, changed, defaults)
}
