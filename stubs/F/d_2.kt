// Stand-in for androidx.compose.foundation.layout's SpacerKt under its shrunk name (F.d_2).
package F

object d_2 {
    /** Spacer(modifier) */
    @JvmStatic
    fun b(composer: Z.n_2, modifier: l0.q_2) = androidx.compose.foundation.layout.Spacer(modifier)
}
