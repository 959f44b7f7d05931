/*
 * Hands the entity's asset downloads from metadataDao to deleteAssets, skipping null results.
 */
package app.download

import app.data.dao.fetchDownloadsFlow

suspend fun AssetDownloadRepository.fetchDownloadsFlow(entityId: String) {
    metadataDao.fetchDownloadsFlow(entityId)?.assets
        ?.mapNotNull { it.download }
        ?.let { deleteAssets(it) }
}
