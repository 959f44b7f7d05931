package app.download

import android.content.Context
import android.net.Uri
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.library.PdfLibrary
import com.pspdfkit.document.library.QueryOptions
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.toList
import java.io.File

class DownloadIndexer(
    private val appContext: Context,
    private val documentsDir: File,
) : IndexerContract {

    val pdfLibrary: PdfLibrary by lazy {
        PdfLibrary.get(File(appContext.filesDir, "pdf_library.db").path)
    }
    val queryOptions = QueryOptions.Builder()
        .generateTextPreviews(true)
        .build()

    /**
     * For each download ensures the PDF is indexed into PSPDFKit's library.
     * Files whose UID is already in the index are resolved immediately;
     * missing ones are enqueued via PSPDFKit's library indexing and resolved
     * once the indexing reports their UID.
     */
    override suspend fun resolveIndexedDownloads(
        downloads: List<AssetDownloadProgress>,
    ): List<AssetDownloadProgress> {
        // Downloads paired with their opened documents, keyed by document UID
        val downloadsByUid = downloads
            .map {
                // Opens every download's file here; a missing or unreadable file makes the whole
                // call fail before anything is indexed.
                it to PdfDocumentLoader.openDocument(appContext, Uri.fromFile(File(documentsDir, it.filename)))
            }
            .associateBy { (_, document) -> document.uid }
        val resolved = mutableListOf<AssetDownloadProgress>()
        downloadsByUid.values
            .forEach { (download, document) ->
                if (pdfLibrary.indexedUIDs.contains(document.uid)) {
                    // Already indexed documents resolve without waiting on the library.
                    resolved.add(download.withIndexedDocumentId(document.uid))
                }
            }
        val toIndex = downloadsByUid.values
            .map { (_, document) -> document }
            .filter { !pdfLibrary.indexedUIDs.contains(it.uid) }

        // With nothing to index, skipping the flow avoids waiting for a close that would never
        // come.
        if (toIndex.isEmpty()) return resolved

        // Collects until the listener closes the channel; toList suspends until then.
        val indexed = callbackFlow<String> {
            indexDocumentsJob(this, toIndex, pdfLibrary)
        }
            .mapNotNull { uid -> downloadsByUid[uid] }
            .toList()
        return resolved + indexed.map { (download, document) ->
            download.withIndexedDocumentId(document.uid)
        }
    }
}
