/*
 * Draws the mission pack list from two AssetViewModel flows: uiState supplies the seasons and
 * assetsState supplies the downloaded-only flag. The switch row sends changes through a
 * DispatchFunction of kind 3. Once the state is loaded, a remembered list of expanded season ids
 * decides which seasons show their packs, and season taps go through a LambdaDispatcher over that
 * list. Pack taps are mapped back to the pack object before they reach onItemSelected.
 */
package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.assets.state.AssetsUiState
import app.assets.ui.AssetViewModel
import app.assets.ui.ItemClickMapper
import app.assets.ui.ListSupplier
import app.lambdas.DispatchFunction
import app.lambdas.LambdaDispatcher
import app.missions.navigation.ZensaLiaRoute
import asset.AssetEntityType
import com.melvoto.kt3.R

/**
 * The mission packs list: the "show downloaded only" switch, then each season holding packs, with
 * its packs under it while the season is expanded (all are at first); a season tap folds or unfolds
 * it, a pack opens its screen; a pack not on the device has a Download row under it.
 */
object ItemScreen {
    /** With no [viewModel] given, the current navigation entry's [AssetViewModel] is used. */
    @JvmStatic
    fun render(changed: Int, modifier: Modifier?, composer: Z.n_2?, viewModel: AssetViewModel?, onItemSelected: (Any?) -> Unit) {
        // Without a view model passed in, LocalViewModelStoreOwner.current must be non-null, or
        // the !! throws.
        val vm = viewModel ?: ViewModelProvider(LocalViewModelStoreOwner.current!!)[AssetViewModel::class.java]
        val state = vm.uiState.collectAsState().value
        // This Boolean drives both the switch and the row tap below.
        val downloadedOnly = vm.assetsState.collectAsState().value
        Column(modifier ?: Modifier) {
            // Remembered per view model, so recompositions reuse one dispatcher until vm changes.
            val onToggle = remember(vm) { DispatchFunction(3, vm) }
            // A row tap sends the opposite of the current flag, while the switch sends its own new
            // value.
            Row(Modifier.clickable { onToggle(!downloadedOnly) }) {
                Text(text = stringResource(R.string.show_downloaded_only))
                Switch(checked = downloadedOnly, onCheckedChange = { onToggle(it) })
            }
            // Any other state draws only the switch row.
            if (state is AssetsUiState.Loaded) {
                val seasons = state.seasons
                // Remembered with no keys, so the id list is built once from the first seasons;
                // later season lists keep the ids set so far.
                @Suppress("UNCHECKED_CAST")
                val expanded = remember { ListSupplier(0, seasons).invoke() as MutableState<List<String>> }
                // The pack's route (id and name) is handed on as the pack it names.
                val onPackSelected = ItemClickMapper(0) { route ->
                    onItemSelected(seasons.flatMap { it.missionPacks }.first { it.id == (route as ZensaLiaRoute).id })
                }
                LazyColumn {
                    // Seasons with no packs get no row at all.
                    items(seasons.filter { it.missionPacks.isNotEmpty() }) { season ->
                        val onSeasonClick = remember(expanded, season) { LambdaDispatcher(3, season, expanded) }
                        // The tap goes through the season's dispatcher, which receives null.
                        Text(text = season.name, modifier = Modifier.clickable { onSeasonClick(null) })
                        // A season whose id is missing from the list shows its name only.
                        if (expanded.value.contains(season.id)) {
                            for (pack in season.missionPacks) {
                                // Each pack row passes the pack to onPackSelected, which maps its
                                // id back to a pack found across all seasons.
                                Text(text = pack.packName, modifier = Modifier.clickable { onPackSelected(pack) })
                                // Any status other than Complete or Downloaded adds a Download row
                                // under the pack.
                                if (pack.downloadStatus != download.Complete && pack.downloadStatus != download.Downloaded) Text(text = stringResource(R.string.download_confirm), modifier = Modifier.clickable {
                                    // Flags the pack by its type, id and name, with false as the
                                    // last argument.
                                    vm.setEntityFlag(AssetEntityType.MISSION_PACK, pack.packId, pack.packName, false)
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}
