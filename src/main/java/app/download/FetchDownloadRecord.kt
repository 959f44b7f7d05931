package app.download

/**
 * Returns null when no record exists for entityId.
 */
internal suspend fun AssetDownloadRepository.fetchDownloadRecord(entityId: String) =
    downloadDao.getTelbeNia(entityId)
