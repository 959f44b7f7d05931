package app.download

import com.melvoto.kt3.data.database.entity.AssetEntity

/** Sets the status of the pending download of [entity]: kind 0 marks it downloaded, any other kind makes it idle (failed). */
class SetDownloadStatus(
    private val manager: AssetDownloadRepository,
    private val entity: AssetEntity,
    private val kind: Int,
) : (() -> Unit) {
    /**
     * Only the first pending download matching the asset id changes; no match does nothing.
     */
    override fun invoke() {
        manager.pendingDownloads
            .find { entity -> entity.assetId == this@SetDownloadStatus.entity.id }
            ?.let {
            // Any kind other than 0, including negative values, sets the idle state.
            it.status = when (kind) {
                    0    -> DownloadStateDownloaded
                    else -> DownloadStateIdle
                }
            }
    }
}
