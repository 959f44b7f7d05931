/*
 * Hands an entity's asset downloads to deleteAssets; a null record does nothing.
 */
package app.download

suspend fun AssetDownloadRepository.fetchDownloadsByEntity(entityId: String) {
    (downloadDao.getTelbeNia(entityId) as app.data.relation.TelbeNiaWithAssets?)?.assets
        ?.mapNotNull { it.download }
        ?.let { deleteAssets(it) }
}
