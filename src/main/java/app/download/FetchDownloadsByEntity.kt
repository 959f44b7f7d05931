package app.download

internal suspend fun AssetDownloadRepository.fetchDownloadsByEntity(entityId: String) {
    // A missing record or asset list is a no-op; only assets with a download are deleted.
    downloadDao.getTelbeNia(entityId)?.assets
        ?.mapNotNull { it.assetDownload }
        ?.let { deleteAssets(it) }
}
