package app.download

import kotlinx.coroutines.flow.first

internal suspend fun AssetDownloadRepository.fetchDownloadsByAsset(assetId: String) {
    // Takes only the first emission, so later changes to the links are ignored.
    linkDao.observeAssetsFor(assetId).first() ?.assets
        ?.mapNotNull { it.assetDownload }
        ?.let { deleteAssets(it) }
}
