package downloadmodel

/** An entry's download status as the download repository reports it. */
typealias DownloadItem = download.DownloadStatus
