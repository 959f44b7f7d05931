package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.assets.state.AssetsUiState
import app.assets.ui.AssetViewModel

/** The mission packs list: each season holding packs, with its packs under it; a pack opens its screen. */
object ItemScreen {
    /** With no [viewModel] given, the current navigation entry's [AssetViewModel] is used. */
    @JvmStatic
    fun render(changed: Int, modifier: Modifier?, composer: Z.n_2?, viewModel: AssetViewModel?, onItemSelected: (Any?) -> Unit) {
        val vm = viewModel ?: ViewModelProvider(LocalViewModelStoreOwner.current!!)[AssetViewModel::class.java]
        val state = vm.uiState.collectAsState().value
        Column(modifier ?: Modifier) {
            if (state is AssetsUiState.Loaded) {
                LazyColumn {
                    items(state.seasons.filter { it.missionPacks.isNotEmpty() }) { season ->
                        Text(text = season.name)
                        for (pack in season.missionPacks) {
                            Text(text = pack.packName, modifier = Modifier.clickable { onItemSelected(pack) })
                        }
                    }
                }
            }
        }
    }
}
