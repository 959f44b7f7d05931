/*
 * Tests how form and annotation actions run against real PDFs that PDFBox writes to a temporary
 * folder and a PdfFragment then loads under Robolectric. Most tests build their document with
 * openForm, run an action through the document view or the fragment, and drain the main looper
 * before checking the engine's field values, the widget highlights, the loaded document or the
 * annotation flags. Action effects are posted rather than applied at once, so each check waits for
 * the queue to drain. The embedded-file test also polls, because opening the inner document takes
 * longer than one looper pass.
 */
package com.pspdfkit.internal.annotations.actions.executors

import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import com.pspdfkit.annotations.AnnotationFlags
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.actions.ActionAccessors
import com.pspdfkit.annotations.actions.ResetFormAction
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.annotations.actions.AnnotationReference
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormActionsTest {
    /**
     * The rule gives every test a fresh directory, so the fixed file names "form.pdf" and
     * "outer.pdf" never collide between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /** A one-page form whose text fields hold the given values (and "default" as name's default value). */
    private fun openForm(vararg fields: Pair<String, String>): PdfFragment {
        val file = folder.newFile("form.pdf")
        PDDocument().use { pdf ->
            pdf.addPage(PDPage())
            val form = PDAcroForm(pdf).also { pdf.documentCatalog.acroForm = it }
            for ((name, value) in fields) {
                val field = PDTextField(form).apply { partialName = name }
                // Every widget is 100 by 20 points at x 50, and y drops 40 points for each field
                // already in the form: the first field gets y 700 and the second y 660. The
                // highlight test's expected rectangles come from these positions.
                field.widgets[0].rectangle = org.apache.pdfbox.pdmodel.common.PDRectangle(50f, 700f - 40f * form.fields.size, 100f, 20f)
                pdf.getPage(0).annotations.add(field.widgets[0])
                // Only "name" gets a DV entry, so a reset gives "default" for name and empty text
                // for every other field.
                field.cosObject.setString(COSName.V, value)
                if (name == "name") field.cosObject.setString(COSName.DV, "default")
                form.fields.add(field)
            }
            // The file is complete on disk before the fragment loads it, and the use block closes
            // the PDFBox document afterwards.
            pdf.save(file)
        }
        val context = RuntimeEnvironment.getApplication()
        return PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
            .apply { load(Uri.fromFile(file)) }
    }

    @Test
    fun resetFormActionClearsTheNamedFieldsOnly() {
        val fragment = openForm("name" to "Alice", "city" to "Oslo", "note" to "x")
        val view = fragment.documentView

        // With false, the listed fields are the ones reset, so name and note change and city keeps
        // "Oslo".
        assertTrue(view.executeAction(ResetFormAction(listOf("name", "note"), false, null), null))
        // The reset is posted to the main looper, so the queue must drain before the engine values
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        val engine = view.document.nativeDocument
        // Name falls back to its DV entry, while note has none and ends up empty.
        assertEquals("default", engine.getFormFieldValue("name"))
        assertEquals("", engine.getFormFieldValue("note"))
        assertEquals("Oslo", engine.getFormFieldValue("city"))
    }

    @Test
    fun formFieldsAreHighlightedOverTheirWidgets() {
        val fragment = openForm("name" to "Alice", "city" to "Oslo")
        // The page view is laid out at 306 by 396, which is half of PDFBox's default letter page
        // of 612 by 792. PDF points therefore scale by 0.5 and y flips: the name widget at x 50 to
        // 150 and y 700 to 720 maps to left 25, right 75, top (792-720)/2 = 36 and bottom
        // (792-700)/2 = 46. City, at y 660 to 680, gives top 56 and bottom 66.
        fragment.documentView.getPageView(0).layout(0, 0, 306, 396)

        val highlights = fragment.highlightFormFields(0, android.graphics.Color.YELLOW)

        assertEquals(listOf(android.graphics.Rect(25, 36, 75, 46), android.graphics.Rect(25, 56, 75, 66)),
            highlights.map { android.graphics.Rect(it.left, it.top, it.right, it.bottom) })
        // Each highlight view shows the requested color through a ColorDrawable background.
        assertEquals(android.graphics.Color.YELLOW, (highlights[0].background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun goToEmbeddedActionOpensTheEmbeddedPdfAtItsPage() {
        // The inner PDF has three pages and lives only in memory; it is embedded as a byte stream.
        val inner = java.io.ByteArrayOutputStream().also { out -> PDDocument().use { repeat(3) { _ -> it.addPage(PDPage()) }; it.save(out) } }.toByteArray()
        val outer = folder.newFile("outer.pdf")
        PDDocument().use { pdf ->
            pdf.addPage(PDPage())
            val spec = org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification().apply {
                file = "inner.pdf"
                embeddedFile = org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile(pdf, inner.inputStream())
            }
            // The key in the embedded-files name tree is the name the action looks up.
            val tree = org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode().apply { names = mapOf("inner.pdf" to spec) }
            pdf.documentCatalog.names = org.apache.pdfbox.pdmodel.PDDocumentNameDictionary(pdf.documentCatalog).apply { embeddedFiles = tree }
            pdf.save(outer)
        }
        val context = RuntimeEnvironment.getApplication()
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(outer))

        // Page index 2 is zero-based, so it is the last of the inner document's three pages.
        assertTrue(fragment.executeAction(com.pspdfkit.annotations.actions.GoToEmbeddedAction("inner.pdf", 2, null), null))
        // The loop polls up to 100 times with 50 ms sleeps, about five seconds in all. It idles
        // the main looper on every pass so that load callbacks get delivered.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fragment.document.pageCount == 3) break
            Thread.sleep(50)
        }
        assertEquals(3, fragment.document.pageCount)
        assertEquals(2, fragment.pageIndex)
        // An action with an empty file name returns false.
        assertEquals(false, fragment.executeAction(com.pspdfkit.annotations.actions.GoToEmbeddedAction("", 0, null), null))
    }

    @Test
    fun excludingResetFormActionClearsEveryOtherField() {
        val fragment = openForm("name" to "Alice", "city" to "Oslo")
        // With true, the list names the fields to leave alone, so every field except city is
        // reset.
        fragment.documentView.executeAction(ResetFormAction(listOf("city"), true, null), null)
        shadowOf(Looper.getMainLooper()).idle()

        val engine = fragment.documentView.document.nativeDocument
        assertEquals("default", engine.getFormFieldValue("name"))
        assertEquals("Oslo", engine.getFormFieldValue("city"))
    }

    @Test
    fun hideActionHidesAndShowActionShowsAgain() {
        val view = openForm().documentView
        // The rectangle is given with top 50 above bottom 20, in page coordinates.
        val square = SquareAnnotation(0, RectF(10f, 50f, 40f, 20f))
        view.document.annotationHelper.addAnnotationToPage(square)
        // The flags are set after the annotation is added, so the hide action starts from
        // INVISIBLE and PRINT.
        square.flags = java.util.EnumSet.of(AnnotationFlags.INVISIBLE, AnnotationFlags.PRINT)
        // The square is referenced by its object number on page 0.
        val references = listOf(AnnotationReference(square.objectNumber, 0))

        view.executeAction(ActionAccessors.createHideAction(references, true, null), null)
        shadowOf(Looper.getMainLooper()).idle()
        // Hiding sets HIDDEN. The expected set also shows that INVISIBLE is gone afterwards and
        // PRINT is kept.
        assertEquals(java.util.EnumSet.of(AnnotationFlags.HIDDEN, AnnotationFlags.PRINT), square.flags)

        view.executeAction(ActionAccessors.createHideAction(references, false, null), null)
        shadowOf(Looper.getMainLooper()).idle()
        // Showing clears HIDDEN and leaves only PRINT.
        assertEquals(java.util.EnumSet.of(AnnotationFlags.PRINT), square.flags)
    }
}
