package app.reference.list

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.reference.model.ReferenceSearchState
import app.reference.ui.ReferenceViewModel
import com.melvoto.kt3.domainmodel.reference.model.RootReferenceItems

/**
 * The reference list's rows: the publications, then the kill teams, each by its name; a tap hands the
 * entry to [onSelect], a long press to [onLongSelect]. While a search has results, only the listed entries are shown.
 */
fun LazyListScope.referenceItems(
    data: RootReferenceItems,
    viewModel: ReferenceViewModel,
    searchState: MutableState<ReferenceSearchState>,
    onSelect: (Any?) -> Unit,
    onLongSelect: (Any?) -> Unit,
) {
    val search = searchState.value
    val entries = (data.publications + data.killTeams).filter { search !is ReferenceSearchState.Results || it in search.items }
    items(entries.size) { index ->
        val entry = entries[index]
        Text(text = entry.name, modifier = Modifier.combinedClickable(onLongClick = { onLongSelect(entry) }) { onSelect(entry) })
    }
}
