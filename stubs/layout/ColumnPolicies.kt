// Stand-in for androidx.compose.foundation.layout's ColumnKt.columnMeasurePolicy under a made-up
// name: the F.v_2 one.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: runtime.Composer, changed: Int): MeasurePolicy =
        F.v_2.a(arrangement, alignment, composer as Z.n_2, changed)
}
