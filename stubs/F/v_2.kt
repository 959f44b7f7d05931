// Stand-in for androidx.compose.foundation.layout's ColumnKt under its shrunk name (F.v_2).
package F

import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The composer and changed arguments are ignored here, unlike Compose, whose columnMeasurePolicy
 * remembers the policy through the composer.
 */
object v_2 {
    /** columnMeasurePolicy */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Z.n_2, changed: Int) =
        MeasurePolicy { context ->
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = arrangement.gravity or alignment.horizontalGravity()
            }
        }
}
