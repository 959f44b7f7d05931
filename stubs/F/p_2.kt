// Stand-in for androidx.compose.foundation.layout's BoxKt under its shrunk name (F.p_2).
package F

import android.widget.FrameLayout
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object p_2 {
    /** rememberBoxMeasurePolicy */
    @JvmStatic
    fun f(alignment: Alignment, composer: Z.n_2, changed: Int) =
        MeasurePolicy { context -> FrameLayout(context).apply { foregroundGravity = alignment.gravity } }
}
