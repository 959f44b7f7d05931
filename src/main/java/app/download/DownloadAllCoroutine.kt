/*
 * Moves each asset's downloaded file from the repository's temporary directory to its permanent
 * directory, launching one coroutine per asset in the given scope and then waiting for all of
 * them.
 */
package app.download

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class DownloadAllCoroutine(
    private val assets: List<AssetDownloadProgress>,
    private val repository: AssetDownloadRepository
) {
    suspend fun run(scope: CoroutineScope) {
        val jobs = assets.map { assetDownload ->
            scope.launch {
                // Both paths use the same filename, so the file only changes directory.
                val downloadComplete = File(repository.tempDirectory, assetDownload.filename)
                val downloadComplete2 = File(repository.permanentDirectory, assetDownload.filename)

                // Rename the temporary file to permanent storage
                if (!downloadComplete.renameTo(downloadComplete2))
                    // renameTo reports failure by returning false rather than throwing.
                    throw FileSystemException(
                        downloadComplete,
                        downloadComplete2,
                        "Failed to rename temporary to permanent file: ${assetDownload.filename} ."
                    )
            }
        }
        // Wait until every rename has finished
        jobs.joinAll()
    }
}
