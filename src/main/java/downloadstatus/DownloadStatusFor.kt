/*
 * downloadStatusFor scans the list in order and returns the first group whose entityId equals
 * item.id, so duplicate groups resolve to the earliest; an empty list gives null.
 */
package downloadstatus

import download.DownloadableItem
import downloadmodel.DownloadItem

/** The downloads of one catalogue entry and the status they add up to. */
interface EntityDownloads {
    val entityId: String
    val status: DownloadItem
}

/** The status of [item]'s downloads, or null when none of its files is among them. */
fun List<EntityDownloads>.downloadStatusFor(item: DownloadableItem): DownloadItem? =
    firstOrNull { it.entityId == item.id }?.status
