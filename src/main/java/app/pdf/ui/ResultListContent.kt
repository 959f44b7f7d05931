/*
 * Adds one lazy item per result, in list order, each showing the result's toString(). An empty
 * results list adds no items.
 */
package app.pdf.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The results list's rows: one clickable text a result; a click hands the result on. */
class ResultListContent(
    val kind: Int,
    val results: List<*>,
    val context: Context,
    val onResultClick: Function1<*, *>,
) : (LazyListScope) -> Unit {
    /**
     * onResultClick receives each result unchanged, so its parameter type must accept every
     * element of results.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        for (result in results) {
            scope.item {
                Text(result.toString(), Modifier.clickable { (onResultClick as (Any?) -> Any?)(result) })
            }
        }
    }
}
