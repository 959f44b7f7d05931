/*
 * Builds the saved tab from two activity-scoped view models. The reference list supplies
 * publications and kill teams, and every loaded season supplies its mission packs. All of these
 * become DownloadItem rows, and only rows with some download are kept. A model that has not
 * reported Loaded contributes nothing yet, so the list fills in as each one loads.
 */
package app.nav

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import app.actions.DownloadActions
import app.assets.state.AssetsUiState
import app.assets.ui.AssetViewModel
import app.downloads.ui.DownloadListItem
import app.model.DownloadItem
import app.model.DownloadStatus
import app.reference.model.ReferenceListState
import app.reference.ui.ReferenceViewModel
import ui.theme.Dimens

/**
 * The saved tab: the catalogue entries with files on the device (or a download running), each a
 * [DownloadListItem] row; a completed entry's tap runs [onOpen].
 */
@Composable
fun SavedScreen(activity: ComponentActivity, onOpen: (Boolean) -> Unit) {
    // ViewModelProvider scopes the view model to the activity, so its download state outlives this
    // tab's composition.
    val vm = ViewModelProvider(activity)[ReferenceViewModel::class.java]
    val state = vm.uiState.value
    val packsState = ViewModelProvider(activity)[AssetViewModel::class.java].uiState.collectAsState().value
    // A pack reports Partial until all its files are in, so only complete or downloading packs are listed.
    val packs = if (packsState is AssetsUiState.Loaded) packsState.seasons.flatMap { it.missionPacks }.filter { it.downloadStatus != download.Partial } else emptyList()
    // Publications come first, then kill teams, then packs, and the rows keep that order.
    val entries = (if (state is ReferenceListState.Loaded) state.items.publications + state.items.killTeams else emptyList()) + packs
    // An entry whose files are on their way is downloading.
    val items = entries.map { DownloadItem.of(it, it.downloadStatus is download.Downloading) }
        .filter { it.downloadStatus != DownloadStatus.NotDownloaded }
    // Remembered so the row actions keep one instance across recompositions.
    val actions = remember { DownloadActions(vm) }
    LazyColumn {
        // Rows are addressed by index, so the count and the list handed to DownloadListItem must
        // be the same items.
        items(items.size, itemContent = DownloadListItem(F.o0_2(Dimens.horizontalPadding, 0f, Dimens.horizontalPadding, 0f), items, onOpen, actions))
    }
}
