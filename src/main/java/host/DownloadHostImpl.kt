package host

import repository.DownloadRepository

/** Holds the repository whose preference store keeps the downloads setting. */
class DownloadHostImpl(@JvmField val repository: DownloadRepository) : DownloadHost
