package app.download

import app.data.model.SyncPlan
import kotlinx.coroutines.flow.first

/**
 * Returns the first sync plan the link table emits for this entity.
 */
class AssetLookupJob(
    private val repository: AssetDownloadRepository,
    private val entityId: String
) {
    suspend operator fun invoke(): SyncPlan {
        return repository.linkDao.observeSyncPlan(entityId).first()
    }
}
