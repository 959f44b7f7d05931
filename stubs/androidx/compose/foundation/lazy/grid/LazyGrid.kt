// Stand-in for androidx.compose.foundation.lazy.grid (LazyGridDslKt, GridCells, LazyGridScope): a grid
// view whose column count the cells give for the composition's width; every item is drawn.
@file:JvmName("LazyGridDslKt")
package androidx.compose.foundation.lazy.grid

import android.widget.GridLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

interface GridCells {
    /** The number of columns for a width in dp. */
    fun columnCount(availableWidth: Dp): Int

    class Fixed(private val count: Int) : GridCells {
        /**
         * Counts of zero or less are not rejected; Compose's Fixed throws on them.
         */
        override fun columnCount(availableWidth: Dp): Int = count
    }

    class Adaptive(private val minSize: Dp) : GridCells {
        override fun columnCount(availableWidth: Dp): Int = maxOf(1, (availableWidth.value / minSize.value).toInt())
    }
}

interface LazyGridScope {
    fun item(content: () -> Unit)
}

fun <T> LazyGridScope.itemsIndexed(items: List<T>, itemContent: (index: Int, item: T) -> Unit) {
    items.forEachIndexed { index, item -> item { itemContent(index, item) } }
}

fun LazyVerticalGrid(
    columns: GridCells,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyGridScope.() -> Unit,
) {
    val composer = currentComposer as ComposerImpl
    val grid = GridLayout(composer.root.context)
    val metrics = composer.root.resources.displayMetrics
    // Uses the screen width, not the grid's own width after padding as Compose does.
    grid.columnCount = columns.columnCount(Dp(metrics.widthPixels / metrics.density))
    composer.emit(grid, modifier.padding(contentPadding)) {
        object : LazyGridScope {
            override fun item(content: () -> Unit) = content()
        }.content()
    }
}
