/*
 * Checks two page operations of PdfProcessorHelper on PDFs written with PDFBox: recolouring the
 * lines of a compared document, and drawing one document's page over another's with a blend mode.
 * Each call writes a new file into the app's files directory, named after its name argument. The
 * test reopens that file with PDFBox to inspect the page's content stream or its resources.
 */
package com.pspdfkit.internal.document.processor

import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import com.pspdfkit.annotations.BlendMode
import com.pspdfkit.document.DocumentSource
import com.pspdfkit.document.processor.ComparisonDocument
import com.pspdfkit.document.writePdf
import org.apache.pdfbox.Loader
import org.apache.pdfbox.contentstream.operator.Operator
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdfparser.PDFStreamParser
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PdfProcessorHelperTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theComparedPagesLinesTakeTheLineColour() {
        val file = folder.newFile("plan.pdf")
        PDDocument().use { document ->
            val page = PDPage(PDRectangle.A6).also { document.addPage(it) }
            // The line is stroked with a single grey value, so the input has no RG operator and
            // any RG found in the output was written by the colour change.
            PDPageContentStream(document, page).use { it.setStrokingColor(0f); it.moveTo(0f, 0f); it.lineTo(50f, 50f); it.stroke() }
            document.save(file)
        }

        val out = PdfProcessorHelper.createColorChangedDocument(context, ComparisonDocument(DocumentSource(Uri.fromFile(file)), 0, Color.RED), "red")

        val tokens = Loader.loadPDF(File(out.path!!)).use { PDFStreamParser(it.getPage(0)).parse() }
        // The three tokens before RG are its red, green and blue operands, and Color.RED must come
        // out as 1, 0, 0.
        val rg = tokens.indexOfFirst { it is Operator && it.name == "RG" }
        assertEquals("[COSFloat{1.0}, COSFloat{0.0}, COSFloat{0.0}]", tokens.subList(rg - 3, rg).toString())
        // The output is the given name plus .pdf inside filesDir, so red gives filesDir/red.pdf.
        assertEquals(File(context.filesDir, "red.pdf").path, out.path)
    }

    @Test
    fun aNewPageIsDrawnOverTheOldOneWithTheBlendMode() {
        val old = writePdf(folder.newFile("old.pdf"), PDRectangle.A6 to "old")
        val new = writePdf(folder.newFile("new.pdf"), PDRectangle.A6 to "new")

        // The identity Matrix leaves the new page unmoved over the old one.
        val out = PdfProcessorHelper.mergePageIntoDocument(context, Uri.fromFile(old), 0, Uri.fromFile(new), 0, "merged", Matrix(), BlendMode.MULTIPLY)

        Loader.loadPDF(File(out.path!!)).use {
            val resources = it.getPage(0).resources
            // The merged page holds exactly one XObject, the page drawn over it, and exactly one
            // graphics state, whose BM entry must be Multiply.
            assertEquals(1, resources.xObjectNames.count())
            assertEquals(COSName.getPDFName("Multiply"), resources.getExtGState(resources.extGStateNames.single()).cosObject.getDictionaryObject(COSName.BM))
        }
    }
}
