/*
 * Draws the search results in a lazy column that keeps its scroll position in listState. Each
 * result is cast to SearchPreview so its name and snippet can be read. The tap callback still gets
 * the original element.
 */
package app.search.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import app.search.preview.SearchPreview

/** The found matches, one row a result: the entry's name over the text around the match; a tap hands the result on to [onSelect]. */
fun ReferenceSearchResults(results: List<Any?>, listState: LazyListState, context: Context, onSelect: (Any?) -> Unit) {
    LazyColumn(state = listState) {
        // Any element that is not a SearchPreview, null included, makes the cast below throw when
        // its row is composed.
        items(results) { result ->
            val preview = result as SearchPreview
            // onSelect receives the untyped result as it was given, not the cast preview.
            Column(Modifier.clickable { onSelect(result) }) {
                Text(text = preview.name)
                // A null snippet leaves the row showing the name only.
                preview.snippet?.let { Text(text = it) }
            }
        }
    }
}
