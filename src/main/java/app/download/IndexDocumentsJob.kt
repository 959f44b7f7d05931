/*
 * Feeds indexed document UIDs into a callbackFlow. The listener is registered before the documents
 * are enqueued. The producer then suspends in awaitClose and unregisters the listener once the
 * flow closes.
 */
package app.download

import app.indexing.AssetDownloadDaoHelper
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.library.PdfLibrary
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun indexDocumentsJob(
    coroutineScope: ProducerScope<String>,
    documentsToIndex: List<PdfDocument>,
    pdfLibrary: PdfLibrary,
) {
    // A set, so duplicate UIDs in the input count once.
    val uidsToIndex = documentsToIndex.map { it.uid }.toSet()
    val assetDownloadDaoHelper = AssetDownloadDaoHelper(uidsToIndex, coroutineScope, false)
    // Registered before enqueueing, so no indexing event for these documents is missed.
    pdfLibrary.addLibraryIndexingListener(assetDownloadDaoHelper)
    pdfLibrary.enqueueDocuments(documentsToIndex)
    // Keeps the flow open until the listener closes it
    coroutineScope.awaitClose { pdfLibrary.removeLibraryIndexingListener(assetDownloadDaoHelper) }
}
