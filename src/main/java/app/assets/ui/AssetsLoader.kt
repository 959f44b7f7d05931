package app.assets.ui

import app.assets.state.AssetsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Combines seasons, grouped assets and the toggle state and publishes the result
 * to the view model's UI state.
 */
internal fun assetsLoader(
    viewModel: AssetViewModel
): suspend CoroutineScope.() -> Unit = {
    val container = viewModel.container
    val seasons = container.seasonRepository.observeSeasons()
    val groupedAssets = container.assetRepository.observeGroupedAssets()
    val mainData = container.toggle.mainData
    combine(seasons, groupedAssets, mainData) { seasonList, assets, isActive ->
        AssetsUiState.Loaded(seasonList, assets, isActive)
    }.collectLatest { result ->
        viewModel.uiState.value = result
    }
}
