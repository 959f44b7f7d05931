/*
 * Returns an entity's download record straight from downloadDao.
 */
package app.download

suspend fun AssetDownloadRepository.fetchDownloadRecord(entityId: String) =
    downloadDao.getTelbeNia(entityId)
