/*
 * Derives the total size, the received bytes and one overall status from one entry's per-file
 * download states, working on copies of the items and comparing by content.
 */
package app.download.model

import app.download.AssetDownloadProgress
import app.download.DownloadProgress
import app.download.DownloadStateCompleted
import app.download.DownloadStateDownloaded
import download.Downloaded
import download.Downloading
import download.NotDownloaded
import downloadmodel.DownloadItem
import downloadstatus.EntityDownloads
import java.util.Objects

/** A snapshot of one entry's pending downloads, taken when the repository polls them. */
class GroupedAssets(override val entityId: String, items: List<AssetDownloadProgress>) : EntityDownloads {
    val downloads: List<AssetDownloadProgress> = items.map { it.copy() }
    /**
     * first() throws NoSuchElementException when the entry has no downloads.
     */
    val entityName: String get() = downloads.first().entityName
    val totalBytes: Long get() = downloads.sumOf { it.expectedBytesToReceive.toLong() }
    val downloadedBytes: Long
        get() = downloads.sumOf {
            when (val status = it.status) {
                is DownloadProgress -> status.downloadedBytes
                // Finished files count their full size: with files of 100 and 50 bytes, one
                // completed and the other at 20 bytes, the result is 120 of 150.
                DownloadStateDownloaded, DownloadStateCompleted -> it.expectedBytesToReceive.toLong()
                else -> 0L
            }
        }

    /** Downloaded once every file is in place; Downloading while any is on its way; otherwise not downloaded. */
    override val status: DownloadItem
        get() = when {
            // all is true on an empty list, so an entry with no downloads reads as Downloaded.
            downloads.all { it.status == DownloadStateCompleted } -> Downloaded
            downloads.any { it.status is DownloadProgress || it.status == DownloadStateDownloaded } -> Downloading(downloadedBytes, totalBytes)
            else -> NotDownloaded
        }

    /**
     * Comparing the copied items lets two polls with the same states compare equal.
     */
    override fun equals(other: Any?) = other is GroupedAssets && other.entityId == entityId && other.downloads == downloads

    override fun hashCode() = Objects.hash(entityId, downloads)
}
