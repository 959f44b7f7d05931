// Stand-in for androidx.compose.foundation.layout's BoxKt.maybeCachedBoxMeasurePolicy under a
// made-up name: a frame whose children sit at the alignment (the minimum size is the frame's own).
package layout

import android.widget.FrameLayout
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    /**
     * Ignores propagateMinConstraints, which Compose honours.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        MeasurePolicy { context -> FrameLayout(context).apply { foregroundGravity = alignment.gravity } }
}
