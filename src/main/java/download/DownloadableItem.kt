/*
 * Common shape of downloadable catalogue entries; status lookups match them by id, and
 * DownloadableReferenceItem adds no members.
 */
package download

import reference.ReferenceItemType

/** A catalogue entry whose files can be downloaded. */
interface DownloadableItem {
    val id: String
    val name: String
    val iconResourceName: String
    val type: ReferenceItemType
    val downloadStatus: DownloadStatus
    val totalDownloadSize: Int
}

/** A kill team or publication of the reference screen. */
interface DownloadableReferenceItem : DownloadableItem
