// Stand-in for androidx.compose.foundation.layout's BoxKt under a made-up name: boxPolicy is
// rememberBoxMeasurePolicy (the F.p_2 one).
package layout

object BoxLayout {
    @JvmStatic
    fun boxPolicy(alignment: androidx.compose.ui.Alignment, composer: runtime.SlotComposer, changed: Int) =
        F.p_2.f(alignment, composer as Z.n_2, changed)
}
