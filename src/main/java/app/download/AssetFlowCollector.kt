/*
 * Wraps the metadata DAO's downloads record for one entity id in a SyncPlan; a null record throws.
 */
package app.download

import app.data.dao.fetchDownloadsFlow
import app.data.model.SyncPlan

class AssetFlowCollector(
    private val repository: AssetDownloadRepository,
    private val entityId: String
) {
    suspend operator fun invoke(): SyncPlan {
        val dao = repository.metadataDao
        return SyncPlan(dao.fetchDownloadsFlow(entityId)!!)
    }
}
