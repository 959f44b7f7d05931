/*
 * A suspending step that takes pending downloads and returns them resolved after indexing.
 */
package app.download

/** Puts downloaded files into the SDK's document library and reports their document ids. */
interface IndexerContract {
    suspend fun resolveIndexedDownloads(downloads: List<AssetDownloadProgress>): List<AssetDownloadProgress>
}
