package app.assets.ui

import kotlinx.coroutines.CoroutineScope

/** Passes [forceRefresh] to the view model's toggle. */
internal fun assetRefresh(
    viewModel: AssetViewModel,
    forceRefresh: Boolean
): suspend CoroutineScope.() -> Unit = {
    viewModel.toggle.setIsActive(forceRefresh)
}
