/*
 * Maps a catalogue entry onto the saved list's row model. The companion factory copies the entry's
 * id, name, icon, type and size. It folds the entry's download state and the active flag into the
 * four statuses the list filters and draws.
 */
package app.model

import reference.ReferenceItemType

/** Where an entry's download stands, as the saved list shows it. */
enum class DownloadStatus { NotDownloaded, InProgress, Partial, Completed }

/** One row of the saved list: a catalogue entry and its download. */
data class DownloadItem(
    val id: String,
    val name: String,
    val iconResourceName: String,
    val type: ReferenceItemType,
    val downloadStatus: DownloadStatus,
    val totalDownloadSize: Int,
) {
    companion object {
        /** The row of a catalogue entry; [active] when its download is running. */
        @JvmStatic
        fun of(entry: download.DownloadableItem, active: Boolean): DownloadItem = DownloadItem(
            entry.id, entry.name, entry.iconResourceName, entry.type,
            when {
                // This check comes first, so an active entry shows InProgress even when its record
                // says Downloaded, Complete or Partial; both Downloaded and Complete map to
                // Completed.
                active -> DownloadStatus.InProgress
                entry.downloadStatus == download.Downloaded || entry.downloadStatus == download.Complete -> DownloadStatus.Completed
                entry.downloadStatus == download.Partial -> DownloadStatus.Partial
                else -> DownloadStatus.NotDownloaded
            },
            entry.totalDownloadSize,
        )
    }
}
