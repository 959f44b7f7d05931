package viewmodel

import asset.AssetType

/**
 * The download operations a list's confirm dialogs run on an entry (ZensaLiaDownloadAction): the
 * saved list's [app.actions.DownloadActions] is one.
 */
interface MissionPackViewModel {
    /** Starts the entry's download; [selected] when it is on the device already (an update). */
    fun toggleItem(type: AssetType, id: String, name: String, selected: Boolean)

    /** Marks the entry as the one the list has picked (a selection row's tap). */
    fun selectId(id: String)

    /** Stops the entry's running download. */
    fun cancelDownload(id: String)

    /** Deletes the entry's downloaded files and records. */
    fun deleteDownload(id: String, type: AssetType)
}
