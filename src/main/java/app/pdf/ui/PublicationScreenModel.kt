/*
 * Exposes the screen's inputs as state flows so the screen can collect them. hasAssetUpdates is
 * nullable, so readers must handle null as well as true and false.
 */
package app.pdf.ui

import app.state.LoadState
import kotlinx.coroutines.flow.StateFlow

/**
 * What the document viewer screen reads from its view model: the title, the asset's metadata, whether
 * loading it failed, whether its publication has updates, and the way back to that publication.
 */
interface PublicationScreenModel {
    val hasAssetUpdates: StateFlow<Boolean?>
    val screenTitle: String
    val assetMetadata: StateFlow<LoadState>
    val assetLoadFailed: StateFlow<Boolean>

    fun openPublication()
}
