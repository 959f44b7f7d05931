package app.mission.actions

import app.download.AssetDownloadRepository
import app.download.AssetSyncJob
import app.download.FetchDownloadsByAsset
import app.download.FetchDownloadsByEntity
import app.lambdas.LambdaDispatcher
import asset.AssetEntityType
import kotlinx.coroutines.launch

class MissionActions(
    private val repository: AssetDownloadRepository,
    private val kind: Int
) {

    fun dispatchIdAction(id: String) {
        // Only kind 2 fetches by entity. Every other kind, including unexpected values, fetches by
        // asset.
        when(kind){
            2 -> {
                repository.mainScope.launch(repository.ioDispatcher) {
                    FetchDownloadsByEntity(repository, id)
                }
            }
            else -> {
                repository.mainScope.launch(repository.ioDispatcher) {
                    FetchDownloadsByAsset(repository, id)
                }
            }
        }
    }

    fun requestAssetLoad(entityId: String, assetEntityType: AssetEntityType, syncThisTime: Boolean) {
        val coroutineScope = repository.mainScope
        val dispatcher = repository.ioDispatcher

        val newCoroutine = coroutineScope.launch(dispatcher) {
            AssetSyncJob(repository, entityId, assetEntityType, syncThisTime)
        }

        val handler = LambdaDispatcher(11, repository, entityId)

        // A handler added to a job that has already finished runs at once, so the handler still
        // fires even if the sync completes before this line.
        newCoroutine.invokeOnCompletion(handler)

        // The running job is tracked per entity.
        repository.activeDownloads[entityId] = newCoroutine

    }
}
