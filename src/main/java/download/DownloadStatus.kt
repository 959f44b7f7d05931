/*
 * Sealed, so a when over it is exhaustive with these four objects and Downloading; the objects
 * carry no data.
 */
package download

/**
 * Whether the files of a catalogue entry are on the device: a kill team or publication is
 * [Downloaded] or [NotDownloaded], a mission pack [Complete] or [Partial].
 */
sealed interface DownloadStatus

object Downloaded : DownloadStatus

object NotDownloaded : DownloadStatus

object Complete : DownloadStatus

object Partial : DownloadStatus
