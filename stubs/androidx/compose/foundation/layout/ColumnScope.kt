// Stand-in for androidx.compose.foundation.layout.ColumnScope.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * fill is ignored; in Compose, false lets a child take less.
 */
interface ColumnScope {
    /** A share of the column's height left after the other children. */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then WeightElement(weight, horizontal = false)

    /** The child's place across the column. */
    fun Modifier.align(alignment: androidx.compose.ui.Alignment.Horizontal): Modifier =
        this then androidx.compose.ui.ViewModifier({ view ->
            (view.layoutParams as? android.widget.LinearLayout.LayoutParams)?.let { it.gravity = alignment.horizontalGravity(); view.layoutParams = it }
        })
}
