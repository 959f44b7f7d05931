package app.actions

import app.model.DownloadItem
import app.reference.repository.EntityRepository
import asset.AssetEntityType

/** The saved list's download operations, run by the entries' repository. */
class DownloadActions(private val repository: EntityRepository) {
    /** Downloads the entry's files (again, for an entry only partly on the device). */
    fun download(item: DownloadItem) =
        repository.setEntityFlag(AssetEntityType.valueOf(item.type.name), item.id, item.name, false)

    /** Deletes the entry's downloaded files and records. */
    fun delete(item: DownloadItem) = repository.toggleEntity(item.id, AssetEntityType.valueOf(item.type.name))
}
