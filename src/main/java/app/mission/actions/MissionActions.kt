package app.mission.actions

import app.download.AssetDownloadRepository
import app.download.AssetSyncJob
import app.download.DownloadStateIdle
import app.download.deleteEntityAssets
import app.download.fetchDownloadsByAsset
import app.download.fetchDownloadsByEntity
import asset.AssetEntityType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class MissionActions(
    val repository: AssetDownloadRepository,
    private val kind: Int
) {

    fun dispatchIdAction(id: String) {
        // Only kind 2 fetches by entity. Every other kind, including unexpected values, fetches by
        // asset.
        when(kind){
            2 -> {
                repository.mainScope.launch(repository.ioDispatcher) {
                    repository.fetchDownloadsByEntity(id)
                }
            }
            else -> {
                repository.mainScope.launch(repository.ioDispatcher) {
                    repository.fetchDownloadsByAsset(id)
                }
            }
        }
    }

    fun requestAssetLoad(entityId: String, assetEntityType: AssetEntityType, syncThisTime: Boolean) {
        val coroutineScope = repository.mainScope
        val dispatcher = repository.ioDispatcher

        val newCoroutine = coroutineScope.launch(dispatcher) {
            AssetSyncJob(repository, entityId, assetEntityType, syncThisTime)(this)
        }

        // On cancellation, or when a download of the entity failed (left idle), its files and
        // records go; the entity is no longer active either way.
        val handler = { cause: Throwable? ->
            if (cause is CancellationException ||
                repository.pendingDownloads.any { it.entityId == entityId && it.status == DownloadStateIdle }
            ) {
                repository.mainScope.launch(repository.ioDispatcher) { repository.deleteEntityAssets(entityId) }
            }
            repository.activeDownloads.remove(entityId)
            Unit
        }

        // A handler added to a job that has already finished runs at once, so the handler still
        // fires even if the sync completes before this line.
        newCoroutine.invokeOnCompletion(handler)

        // The running job is tracked per entity.
        repository.activeDownloads[entityId] = newCoroutine

    }
}
