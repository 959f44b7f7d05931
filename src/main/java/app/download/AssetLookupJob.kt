/*
 * Wraps the first emission of the link DAO flow for the entity id, cast to
 * MissionPackWithRelations, in a SyncPlan.
 */
package app.download

import app.data.model.SyncPlan
import app.data.relation.MissionPackWithRelations
import kotlinx.coroutines.flow.first

class AssetLookupJob(
    private val repository: AssetDownloadRepository,
    private val entityId: String
) {
    suspend operator fun invoke(): SyncPlan {
        return SyncPlan(repository.linkDao.observeSeasonsByZensaLia(entityId).first() as MissionPackWithRelations)
    }
}
