package host

/** What holds the downloads setting's repository. */
interface DownloadHost
