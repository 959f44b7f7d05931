/*
 * Takes linkDao's first emission for assetId and passes its assets' downloads to deleteAssets; a
 * null result does nothing.
 */
package app.download

import app.data.relation.MissionPackWithRelations
import kotlinx.coroutines.flow.first

suspend fun AssetDownloadRepository.fetchDownloadsByAsset(assetId: String) {
    (linkDao.observeSeasonsByZensaLia(assetId).first() as MissionPackWithRelations?)?.assets
        ?.mapNotNull { it.download }
        ?.let { deleteAssets(it) }
}
