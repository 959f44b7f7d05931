/*
 * A sealed hierarchy, so a when over DownloadStatus can be exhaustive; only DownloadProgress
 * carries data.
 */
package app.download

/** Where one pending asset download stands. */
sealed interface DownloadStatus

/** Waiting, or stopped by a failed transfer. */
object DownloadStateIdle : DownloadStatus

/** Receiving: [downloadedBytes] so far. */
data class DownloadProgress(val downloadedBytes: Long) : DownloadStatus

/** The file is complete in the temporary directory. */
object DownloadStateDownloaded : DownloadStatus

/** Moved, indexed and recorded. */
object DownloadStateCompleted : DownloadStatus

/**
 * GroupedAssets counts no bytes for a cancelled download and never treats it as under way.
 */
object DownloadStateCancelled : DownloadStatus
