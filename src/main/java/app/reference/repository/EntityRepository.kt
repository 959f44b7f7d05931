/*
 * getEntityFlags maps strings to a nullable entity type, and the map itself may be null, so
 * readers must handle both kinds of null.
 */
package app.reference.repository

import asset.AssetEntityType
import kotlinx.coroutines.flow.StateFlow

/** The download actions the reference list offers on its entries, as its view model passes them on. */
interface EntityRepository {
    fun setEntityFlag(entityType: AssetEntityType, entityId: String, entityName: String, isDownloadedFilter: Boolean)

    fun getEntityFlags(): StateFlow<Map<String, AssetEntityType?>?>

    fun addEntity(entityId: String)

    fun toggleEntity(entityId: String, entityType: AssetEntityType)

    fun removeEntity(entityId: String)
}
