// Stand-in for androidx.compose.foundation.layout's ColumnKt.columnMeasurePolicy under a made-up
// name: a vertical layout with the arrangement's and alignment's gravity.
package layout

import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: runtime.Composer, changed: Int): MeasurePolicy =
        MeasurePolicy { context ->
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = arrangement.gravity or alignment.horizontalGravity()
            }
        }
}
