package app.mission.actions

import app.download.AssetDownloadRepository
import app.download.AssetSyncJob
import app.download.DownloadStateIdle
import app.download.deleteEntityAssets
import app.download.fetchDownloadsByAsset
import app.download.fetchDownloadsByEntity
import app.navigation.ReferenceNavigator
import app.tracking.Tracker
import asset.AssetEntityType
import reference.ReferenceItemType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class MissionActions(
    val repository: AssetDownloadRepository,
    private val kind: Int
) : Tracker, ReferenceNavigator {

    /** Removing an entry's downloads is the id action: kind 2 a kill team's, other kinds an asset's. */
    override fun remove(entityId: String) = dispatchIdAction(entityId)

    /** Opening an entry requests its assets, synced when [singleTop]. */
    override fun navigateTo(id: String, type: ReferenceItemType, singleTop: Boolean) =
        requestAssetLoad(id, AssetEntityType.valueOf(type.name), singleTop)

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
            repository.activeDownloads.remove(entityId, newCoroutine)
            Unit
        }

        // The running job is tracked per entity.
        repository.activeDownloads[entityId] = newCoroutine

        // A handler added to a job that has already finished runs at once, so the handler still
        // fires even if the sync completes before this line.
        newCoroutine.invokeOnCompletion(handler)

    }
}
