/*
 * Implements EntityRepository by sending each request to one of several injected MissionActions
 * and mirroring the entries asked for in a shared state flow. Every lateinit field must be set
 * before any method runs, or the access throws UninitializedPropertyAccessException. Starting
 * records the entry first; deleting and cancelling both drop it from the map.
 */
package app.download.manager

import app.download.fetchDownloadsFlow
import app.mission.actions.MissionActions
import app.reference.repository.EntityRepository
import asset.AssetEntityType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The download controls of the reference and season lists: starts, updates, cancels and deletes an
 * entry's files through the download actions the component hands in, and keeps the entries it was
 * asked to download (id to type) until they are cancelled or deleted.
 */
class AssetDownloadManager : EntityRepository {
    /** The scope of the view model that uses this manager; publication files are deleted in it. */
    lateinit var viewModelScope: CoroutineScope

    lateinit var defaultAction: MissionActions
    /** Starts an entry's download (any kind starts it). */
    lateinit var enqueueAction: MissionActions
    /** Kind 2: deletes a kill team's files. */
    lateinit var startAction: MissionActions
    lateinit var pauseAction: MissionActions
    lateinit var resumeAction: MissionActions
    /**
     * Its repository's activeDownloads holds the running jobs, keyed by entry id.
     */
    lateinit var cancelAction: MissionActions
    /** Kind 1: deletes a mission pack's files. */
    lateinit var removeAction: MissionActions

    /** Entries asked for and not cancelled or deleted since, with their type. */
    lateinit var downloads: MutableStateFlow<Map<String, AssetEntityType?>?>

    /** A tap on an entry's download control: a downloaded entry is updated, any other downloaded. */
    override fun setEntityFlag(entityType: AssetEntityType, entityId: String, entityName: String, isDownloadedFilter: Boolean) {
        // isDownloadedFilter becomes load's update flag.
        load(entityId, entityType, isDownloadedFilter)
    }

    /**
     * The same flow, exposed read-only; its map may be null, which load treats as empty and the
     * removals leave as null.
     */
    override fun getEntityFlags(): StateFlow<Map<String, AssetEntityType?>?> = downloads

    /** Downloads an entry asked for earlier again (after a failure, say); other entries are left alone. */
    override fun addEntity(entityId: String) {
        // A null map, or an id not in it, does nothing; the repeat request always uses update
        // false.
        downloads.value?.get(entityId)?.let { load(entityId, it, false) }
    }

    /** Deletes the entry's downloaded files, records and index entries. */
    override fun toggleEntity(entityId: String, entityType: AssetEntityType) {
        when (entityType) {
            AssetEntityType.PUBLICATION -> {
                // Publication files are deleted through the enqueue action's repository, on its IO
                // dispatcher, in the view model scope; the launch is not awaited.
                val repository = enqueueAction.repository
                viewModelScope.launch(repository.ioDispatcher) { repository.fetchDownloadsFlow(entityId) }
            }
            AssetEntityType.KILL_TEAM -> startAction.dispatchIdAction(entityId)
            AssetEntityType.MISSION_PACK -> removeAction.dispatchIdAction(entityId)
        }
        // The entry leaves the map at once, before a publication deletion launched above has
        // finished.
        downloads.update { it?.minus(entityId) }
    }

    /** Cancels the entry's running download; its partial files go with it. */
    override fun removeEntity(entityId: String) {
        (cancelAction.repository.activeDownloads[entityId] as Job?)?.cancel()
        // The entry is dropped even when no job was running for it.
        downloads.update { it?.minus(entityId) }
    }

    private fun load(entityId: String, entityType: AssetEntityType, update: Boolean) {
        // Recorded before the request, so the map lists the entry even if loading fails; a
        // repeated id keeps one entry with the latest type.
        downloads.update { (it ?: emptyMap()) + (entityId to entityType) }
        enqueueAction.requestAssetLoad(entityId, entityType, update)
    }
}
