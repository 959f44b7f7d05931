/*
 * Builds a one-page PDF with PDFBox whose information dictionary holds a title, a keyword string
 * and a UTC creation date, marks the file read-only, opens it through the document loader and
 * checks its metadata object. The typed getters, the raw dictionary map and the refused setter are
 * all checked on that one object.
 */
package com.pspdfkit.internal.document.metadata

import android.net.Uri
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.PdfValue
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentPdfMetadataImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun readsInfoDictionaryAndRefusesWritesToReadOnlyDocument() {
        val file = folder.newFile("meta.pdf")
        PDDocument().use { document ->
            document.addPage(PDPage())
            document.documentInformation.title = "Rules"
            // The keywords are split at commas and trimmed, and the empty piece between the two
            // commas is dropped, which gives three entries.
            document.documentInformation.keywords = "one, two,,three"
            // clear() zeroes every field, milliseconds included, before set runs, so the stored
            // instant is exact to the millisecond and the epoch value checked below can match it.
            document.documentInformation.creationDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                clear()
                set(2024, Calendar.MARCH, 5, 10, 30, 0)
            }
            document.save(file)
        }
        // A read-only file gives a read-only document, so the setter at the end throws instead of
        // changing the title.
        file.setReadOnly()
        val metadata = PdfDocumentLoader.openDocument(RuntimeEnvironment.getApplication(), Uri.fromFile(file)).pdfMetadata

        assertEquals("Rules", metadata.title)
        assertEquals(listOf("one", "two", "three"), metadata.keywords)
        assertEquals(1709634600000L, metadata.creationDate!!.time)
        assertEquals(PdfValue("Rules"), metadata.metadata["Title"])
        assertThrows(UnsupportedOperationException::class.java) { metadata.title = "Changed" }
    }
}
