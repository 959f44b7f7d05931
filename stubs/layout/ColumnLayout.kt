// Stand-in for androidx.compose.foundation.layout's ColumnKt under a made-up name: columnPolicy is
// columnMeasurePolicy (the F.v_2 one).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

object ColumnLayout {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: runtime.SlotComposer, changed: Int) =
        F.v_2.a(arrangement, alignment, composer as Z.n_2, changed)
}
