package download

/** An entry whose files are being fetched: [downloadedBytes] of [totalBytes] so far. */
data class Downloading(val downloadedBytes: Long, val totalBytes: Long) : DownloadStatus
