/*
 * Checks that PdfDocumentLoader opens a PDF file from a Uri and reports its page count and page
 * sizes. It also checks that a page renders to a bitmap whose pixels match what the writePdf
 * helper drew, that the uid depends on the file's bytes, and that a non-PDF file fails. writePdf
 * builds its test files with PDFBox, and the library and annotation tests reuse it.
 */
package com.pspdfkit.document

import android.graphics.Color
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException

/** Writes a PDF with one page per text, each page of the given size, the first page's top-left quarter filled black. */
fun writePdf(file: File, vararg pages: Pair<PDRectangle, String>): File {
    // use closes the PDDocument after the save, including when a page fails to build.
    PDDocument().use { document ->
        pages.forEachIndexed { index, (box, text) ->
            val page = PDPage(box)
            document.addPage(page)
            // Each page gets its own content stream, closed before the next page is added.
            PDPageContentStream(document, page).use { content ->
                if (index == 0) {
                    // PDF coordinates start at the bottom left, so a rectangle from y = height / 2
                    // up to the top covers the upper half. Half the width then makes it the
                    // top-left quarter: for 200 x 300 that is x 0..100, y 150..300.
                    content.addRect(0f, box.height / 2, box.width / 2, box.height / 2)
                    content.fill()
                }
                content.beginText()
                // Helvetica is one of the standard 14 fonts, so no font file has to be embedded.
                content.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 10f)
                // The text starts 10 pt from the left and 20 pt above the bottom, well away from
                // the black quarter.
                content.newLineAtOffset(10f, 20f)
                content.showText(text)
                content.endText()
            }
        }
        document.save(file)
    }
    return file
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfDocumentLoaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun opensPageCountSizesAndRendersPages() {
        // The first page is 200 x 300 pt and the second A4, so the size checks can tell the two
        // pages apart.
        val file = writePdf(folder.newFile("two.pdf"), PDRectangle(200f, 300f) to "first", PDRectangle.A4 to "second")
        val document = PdfDocumentLoader.openDocument(RuntimeEnvironment.getApplication(), Uri.fromFile(file))

        assertEquals(2, document.pageCount)
        assertEquals(200f, document.getPageSize(0).width)
        assertEquals(300f, document.getPageSize(0).height)
        assertEquals(PDRectangle.A4.height, document.getPageSize(1).height)
        // Renders page 0 at 100 x 150 px, half its size in points. The black quarter then covers
        // bitmap x 0..50, y 0..75, because bitmap rows start at the top.
        val bitmap = document.renderPageToBitmap(RuntimeEnvironment.getApplication(), 0, 100, 150)
        assertEquals(Color.BLACK, bitmap.getPixel(10, 10))
        // (90, 140) lies in the bottom-right quarter, away from both the fill and the text near
        // the bottom left.
        assertEquals(Color.WHITE, bitmap.getPixel(90, 140))
    }

    @Test
    fun sameBytesGiveSameUidAndNonPdfFails() {
        val one = writePdf(folder.newFile("a.pdf"), PDRectangle.A4 to "same")
        // The copy has another name but the same bytes.
        val two = one.copyTo(File(folder.root, "b.pdf"))
        val context = RuntimeEnvironment.getApplication()
        // Equal uids for the two files show that the uid comes from the content, not from the
        // path.
        assertEquals(
            PdfDocumentLoader.openDocument(context, Uri.fromFile(one)).uid,
            PdfDocumentLoader.openDocument(context, Uri.fromFile(two)).uid,
        )
        // The file has a .pdf name but its content is plain text, so opening must throw
        // IOException instead of returning a document.
        val notPdf = folder.newFile("x.pdf").apply { writeText("not a pdf") }
        assertThrows(IOException::class.java) { PdfDocumentLoader.openDocument(context, Uri.fromFile(notPdf)) }
    }
}
