/*
 * Extends a lazy list with the reference library's rows, publications before kill teams. Each
 * group is paired with its asset entity type. That type chooses the tap callback and is also the
 * type the download control receives with each entry.
 */
package app.reference.list

import android.support.v4.media.session.a_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.reference.model.ReferenceSearchState
import app.reference.ui.ReferenceViewModel
import asset.AssetEntityType
import com.melvoto.kt3.domainmodel.reference.model.RootReferenceItems

/**
 * The reference list's rows: the publications, then the kill teams, each by its name over its download
 * control; a publication's tap hands it to [onSelect], a kill team's to [onKillTeamSelect].
 */
fun LazyListScope.referenceItems(
    data: RootReferenceItems,
    viewModel: ReferenceViewModel,
    searchState: MutableState<ReferenceSearchState>,
    onSelect: (Any?) -> Unit,
    onKillTeamSelect: (Any?) -> Unit,
) {
    // Each group adds one item per entry, so an empty group adds nothing.
    for ((entries, type) in listOf(data.publications to AssetEntityType.PUBLICATION, data.killTeams to AssetEntityType.KILL_TEAM)) {
        val select = if (type == AssetEntityType.PUBLICATION) onSelect else onKillTeamSelect
        items(entries.size) { index ->
            val entry = entries[index]
            Text(text = entry.name, modifier = Modifier.clickable { select(entry) })
            a_2.DownloadControl(viewModel, type, entry.id, entry.name, entry.downloadStatus)
        }
    }
}
