/*
 * Draws a mission pack's screen from its view model's UI state: a back row, the pack title, an
 * overflow menu, then either a download prompt for the Empty state or a lazy list of the pack's
 * document categories. Each category row's label is a string resource picked by the category's
 * type, and a tap hands viewer arguments built from the category's asset id and that label to the
 * caller.
 */
package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.documentviewer.nav.DocumentViewerNavArgs
import app.ui.content.EntryOverflow
import app.menu.ZensaLiaViewModel
import app.missions.model.AdditionalRulePath
import app.missions.model.DatacardRef
import app.missions.model.GameSequenceRef
import app.missions.model.KillzoneRef
import app.missions.model.MapKeyRef
import app.missions.model.MissionAssetRef
import app.missions.model.ZensaLiaAssetPath
import app.missions.model.ZensaLiaCategoriesImpl
import app.missions.model.ZensaLiaCategory
import app.state.Empty
import app.state.Loaded
import app.ui.DispatchAction
import com.melvoto.kt3.R

/**
 * A mission pack's screen: its title over its documents; a document opens in the viewer. A pack not
 * on the device offers its download instead.
 */
object SelectionScreen {
    /**
     * With no [viewModel] given, the current navigation entry's [ZensaLiaViewModel] is used; a pack that
     * is not downloaded has no documents to list, only its Download row (Downloading once tapped).
     */
    @JvmStatic
    @Composable
    fun render(
        changed: Int,
        modifier: Modifier?,
        composer: Z.n_2?,
        viewModel: ZensaLiaViewModel?,
        onBackClick: () -> Unit,
        onNavigateToRoot: () -> Unit,
        onDocumentSelected: (Any?) -> Unit,
    ) {
        // The fallback needs a view model store owner in the composition; the !! throws when there
        // is none.
        val vm = viewModel ?: ViewModelProvider(LocalViewModelStoreOwner.current!!)[ZensaLiaViewModel::class.java]
        // Collecting the flow recomposes the screen whenever the UI state changes.
        val state = vm.uiState.collectAsState().value
        Column(modifier ?: Modifier) {
            Text(text = stringResource(R.string.navigate_back), modifier = Modifier.clickable(onClick = onBackClick))
            Text(text = vm.screenTitle)
            // The overflow menu runs MenuActionRunner kind 0 with the view model, the root
            // navigation callback and the menu's confirm value.
            EntryOverflow(0) { confirm -> app.menu.MenuActionRunner(0, vm, onNavigateToRoot, confirm)() }
            if (state is Empty) {
                // Remembered per view model instance, so the in-progress text survives
                // recomposition but starts over when a different view model is passed.
                val requested = remember(vm) { mutableStateOf(false) }
                // The Download row's tap runs DispatchAction kind 2 with the view model and a
                // callback that sets requested, which switches the row to the in-progress text.
                if (requested.value) Text(text = stringResource(R.string.download_state_in_progress))
                else Text(text = stringResource(R.string.download_confirm), modifier = Modifier.clickable { DispatchAction(vm, { requested.value = true }, 2)() })
            }
            // Empty and Loaded are checked separately; any other state shows neither the prompt
            // nor the list.
            if (state is Loaded<*>) {
                LazyColumn {
                    // The loaded data is cast to ZensaLiaCategoriesImpl; data of any other type
                    // throws here.
                    items((state.data as ZensaLiaCategoriesImpl).categories) { category ->
                        val label = stringResource(label(category))
                        Text(text = label, modifier = Modifier.clickable {
                            // The label doubles as the viewer's screen title, so the viewer shows
                            // the same localised category name as the row.
                            onDocumentSelected(DocumentViewerNavArgs(category.assetId, screenTitle = label))
                        })
                    }
                }
            }
        }
    }

    /**
     * The when needs no else because it covers every category subtype; each maps to one string
     * resource, e.g. a MapKeyRef to category_map_key.
     */
    private fun label(category: ZensaLiaCategory): Int = when (category) {
        is ZensaLiaAssetPath -> R.string.category_mission_pack
        is MissionAssetRef -> R.string.category_missions
        is MapKeyRef -> R.string.category_map_key
        is KillzoneRef -> R.string.category_killzone_rules
        is DatacardRef -> R.string.category_datacards
        is GameSequenceRef -> R.string.category_game_sequence
        is AdditionalRulePath -> R.string.category_additional_rules
    }
}
