// Stand-in for androidx.compose.foundation.layout's FlowLayoutKt: a grid of at most maxItemsInEachRow
// children a row, in order.
@file:JvmName("FlowLayoutKt")
package androidx.compose.foundation.layout

import android.widget.GridLayout
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@RequiresOptIn
annotation class ExperimentalLayoutApi

interface FlowRowScope : RowScope

@ExperimentalLayoutApi
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    maxItemsInEachRow: Int = Int.MAX_VALUE,
    content: FlowRowScope.() -> Unit,
) {
    val composer = currentComposer as ComposerImpl
    val grid = GridLayout(composer.root.context)
    // Both arrangements are ignored and rows break by count only; Compose's FlowRow also wraps at
    // the width.
    if (maxItemsInEachRow != Int.MAX_VALUE) grid.columnCount = maxItemsInEachRow
    composer.emit(grid, modifier) { object : FlowRowScope {}.content() }
}
