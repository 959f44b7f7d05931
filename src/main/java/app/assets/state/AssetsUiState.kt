package app.assets.state

import app.missions.model.ZensaLiaSeason
import downloadstatus.EntityDownloads

/** The season list screen: nothing yet, or the seasons with each pack's download state. */
sealed interface AssetsUiState {
    object Initial : AssetsUiState

    /** Each season rebuilt with the downloads, keeping only downloaded packs when [downloadedOnly] is set. */
    class Loaded(seasons: List<ZensaLiaSeason>, downloads: List<EntityDownloads>, val downloadedOnly: Boolean) : AssetsUiState {
        val seasons: List<ZensaLiaSeason> = seasons.map { ZensaLiaSeason(it, downloadedOnly, downloads) }
    }
}
