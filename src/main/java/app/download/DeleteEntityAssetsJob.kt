/*
 * Removes an entity's pending downloads. It deletes temp files for all of them, and permanent
 * files and index entries only for those flagged deleteFileOnCancellation. It then deletes their
 * database rows and drops the non-idle ones from pendingDownloads. The job class runs this as a
 * suspend lambda.
 */
package app.download

import java.io.File

suspend fun AssetDownloadRepository.deleteEntityAssets(entityId: String) {
    val downloads = pendingDownloads.filter { it.entityId == entityId }
    downloads
        .forEach { download ->
            File(tempDirectory, download.filename).delete()
        }
    downloads
        .filter { it.deleteFileOnCancellation }
        .forEach { download ->
            File(permanentDirectory, download.filename).delete()
            // Requires pdfLibraryProvider to be a DownloadIndexer, so its pdfLibrary can drop the
            // indexed UID.
            download.indexedDocumentId?.let { indexedId ->
                (pdfLibraryProvider as DownloadIndexer).pdfLibrary.removeDocuments(listOf(indexedId))
            }
        }
    assetDao.deleteDownloads(ArrayList(downloads.map { it.assetDownloadId }))
    // Idle entries stay in pendingDownloads even though their rows are gone.
    pendingDownloads.removeAll(downloads.filter { it.status != DownloadStateIdle })
}

/** The coroutine that deletes an entity's downloaded assets (launched when its download ends cancelled). */
class DeleteEntityAssetsJob(
    private val repository: AssetDownloadRepository,
    private val entityId: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = repository.deleteEntityAssets(entityId)
}
