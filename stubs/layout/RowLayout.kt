// Stand-in for androidx.compose.foundation.layout's RowKt under a made-up name: rowPolicy is
// rowMeasurePolicy, a horizontal LinearLayout with the arrangement's and alignment's gravity.
package layout

import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowLayout {
    @JvmStatic
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: runtime.SlotComposer, changed: Int) =
        MeasurePolicy { context ->
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = arrangement.gravity or alignment.verticalGravity()
            }
        }
}
