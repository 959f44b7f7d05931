// Stand-in for androidx.compose.foundation.layout.RowScope.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

interface RowScope {
    /** A share of the row's width left after the other children. */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then WeightElement(weight, horizontal = true)

    /**
     * Does nothing; Compose aligns siblings by their baseline.
     */
    fun Modifier.alignByBaseline(): Modifier = this
}
