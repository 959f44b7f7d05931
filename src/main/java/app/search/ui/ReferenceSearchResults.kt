package app.search.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier

/** The found reference entries, one row a result by its name; a tap hands the result on to [onSelect]. */
fun ReferenceSearchResults(results: List<Any?>, listState: LazyListState, context: Context, onSelect: (Any?) -> Unit) {
    LazyColumn(state = listState) {
        items(results) { result ->
            val name = (result as? download.DownloadableReferenceItem)?.name ?: result.toString()
            Text(text = name, modifier = Modifier.clickable { onSelect(result) })
        }
    }
}
