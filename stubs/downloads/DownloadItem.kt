// Stand-in for a download in progress under a made-up name: marked failed when its IO fails.
package downloads

class DownloadItem {
    @JvmField
    var failed: Boolean = false
}
