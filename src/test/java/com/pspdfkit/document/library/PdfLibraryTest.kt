/*
 * Checks the full-text library stored in a database file in the temporary folder. The library
 * indexes enqueued documents, answers searches through a callback, and forgets removed documents.
 * The search helper turns the callback into a blocking call with a ten-second limit. Each test
 * uses its own database path, so the libraries do not share indexed documents.
 */
package com.pspdfkit.document.library

import android.net.Uri
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.writePdf
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfLibraryTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The callback completes the future with the uid-to-results map. get throws a TimeoutException
     * if no answer arrives within 10 seconds.
     */
    private fun search(library: PdfLibrary, query: String, previews: Boolean): Map<String, Set<QueryPreviewResult>> {
        val result = CompletableFuture<Map<String, Set<QueryPreviewResult>>>()
        // generateTextPreviews decides whether a match carries its preview text; the second test
        // shows it is null when previews are off.
        val options = QueryOptions.Builder().generateTextPreviews(previews).build()
        library.search(query, options) { _, results -> result.complete(results) }
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun indexesDocumentAndFindsWordWithPreview() {
        val file = writePdf(folder.newFile("rules.pdf"), PDRectangle.A4 to "Intro page", PDRectangle.A4 to "The Overwatch rule applies")
        val document = PdfDocumentLoader.openDocument(RuntimeEnvironment.getApplication(), Uri.fromFile(file))
        // The database file is named per test, so the two tests never share an index.
        val library = PdfLibrary.get(File(folder.root, "library.db").path)
        val finished = CopyOnWriteArrayList<String>()
        // Records each finished uid, to check that indexing ran once for the document.
        library.addLibraryIndexingListener(object : PdfLibrary.LibraryIndexingListener {
            override fun onIndexingStarted(uid: String) {}
            override fun onIndexingFinished(uid: String) { finished.add(uid) }
        })

        // The assertions below expect this document's indexing to be finished by the time the
        // search callback fires.
        library.enqueueDocuments(listOf(document))
        // The lowercase query matches "Overwatch", so the search ignores case.
        val results = search(library, "overwatch", true)

        assertEquals(listOf(document.uid), finished)
        assertEquals(setOf(document.uid), library.indexedUIDs)
        val match = results.getValue(document.uid).single()
        // Page indices start at 0, so 1 is the second page, the one holding the word.
        assertEquals(1, match.pageIndex)
        // The preview is the page's line of text that holds the match.
        assertEquals("The Overwatch rule applies", match.previewText)
        // A query with no match gives an empty map, not a map with an empty set for the document.
        assertTrue(search(library, "absent", true).isEmpty())
    }

    @Test
    fun removedDocumentIsNoLongerFound() {
        val file = writePdf(folder.newFile("one.pdf"), PDRectangle.A4 to "Charge order")
        val document = PdfDocumentLoader.openDocument(RuntimeEnvironment.getApplication(), Uri.fromFile(file))
        val library = PdfLibrary.get(File(folder.root, "removal.db").path)
        library.enqueueDocuments(listOf(document))
        // With previews off the single match still comes back, but with no text.
        assertEquals(null, search(library, "charge", false).getValue(document.uid).single().previewText)

        // After removal, neither the indexed uids nor a search that matched before may show the
        // document.
        library.removeDocuments(listOf(document.uid))

        assertTrue(library.indexedUIDs.isEmpty())
        assertTrue(search(library, "charge", false).isEmpty())
    }
}
