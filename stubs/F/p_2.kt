// Stand-in for androidx.compose.foundation.layout's BoxKt under its shrunk name (F.p_2).
package F

import androidx.compose.ui.Alignment

object p_2 {
    /** rememberBoxMeasurePolicy: the layout.BoxPolicies one, without propagating the minimum size. */
    @JvmStatic
    fun f(alignment: Alignment, composer: Z.n_2, changed: Int) =
        layout.BoxPolicies.boxMeasurePolicy(alignment, false)
}
