/*
 * The season list's state is either Initial, before any data, or Loaded; Loaded merges and filters
 * at construction, so the screen reads ready-made seasons.
 */
package app.assets.state

import app.missions.model.ZensaLiaListLambda
import app.missions.model.ZensaLiaSeason
import downloadstatus.EntityDownloads

/** The season list screen: nothing yet, or the seasons with each pack's download state. */
sealed interface AssetsUiState {
    object Initial : AssetsUiState

    /** Each season rebuilt with the downloads (by the pack list's combining step, [ZensaLiaListLambda]), keeping only downloaded packs when [downloadedOnly] is set. */
    class Loaded(seasons: List<ZensaLiaSeason>, downloads: List<EntityDownloads>, val downloadedOnly: Boolean) : AssetsUiState {
        /**
         * The combining step runs once per Loaded instance, eagerly in the constructor, and its
         * untyped result is cast back to a season list without a check.
         */
        @Suppress("UNCHECKED_CAST")
        val seasons: List<ZensaLiaSeason> = ZensaLiaListLambda(4, null).invoke(seasons, downloads, downloadedOnly, null) as List<ZensaLiaSeason>
    }
}
