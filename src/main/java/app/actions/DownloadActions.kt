/*
 * Maps the saved list's download and delete requests onto the mission-pack view model contract,
 * forwarding each to the entity repository after converting the asset type to the entity type of
 * the same name.
 */
package app.actions

import app.model.DownloadItem
import app.reference.repository.EntityRepository
import asset.AssetEntityType
import asset.AssetType
import viewmodel.MissionPackViewModel

/** The saved list's download operations, run by the entries' repository. */
class DownloadActions(private val repository: EntityRepository) : MissionPackViewModel {
    /** Downloads the entry's files (again, for an entry only partly on the device). */
    fun download(item: DownloadItem) = toggleItem(item.type, item.id, item.name, false)

    /** Deletes the entry's downloaded files and records. */
    fun delete(item: DownloadItem) = deleteDownload(item.id, item.type)

    /**
     * valueOf matches by enum name, so an AssetType with no AssetEntityType of the same name
     * throws IllegalArgumentException.
     */
    override fun toggleItem(type: AssetType, id: String, name: String, selected: Boolean) =
        repository.setEntityFlag(AssetEntityType.valueOf(type.name), id, name, selected)

    /** Picking an entry in a selection list has no effect on the saved list. */
    override fun selectId(id: String) {
    }

    /**
     * Cancelling removes the entity record by its id alone, with no type conversion.
     */
    override fun cancelDownload(id: String) = repository.removeEntity(id)

    /**
     * Deleting goes through toggleEntity with the converted type.
     */
    override fun deleteDownload(id: String, type: AssetType) = repository.toggleEntity(id, AssetEntityType.valueOf(type.name))
}
