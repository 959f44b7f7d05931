/*
 * Writes a one-page A4 PDF, opens it, and checks the page-render configuration derived from a
 * default activity configuration in this test's setup. The expected result is white paper,
 * transparent form and sign-here highlighting, and redaction annotations excluded from rendering.
 * ConfigurationUtils is initialised with the context before it is asked for the render
 * configuration.
 */
package com.pspdfkit.internal.utilities

import android.graphics.Color
import android.net.Uri
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.writePdf
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigurationUtilsTest {
    /**
     * Each test gets a fresh temporary folder, which holds the generated PDF and is deleted
     * afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun unlicensedFormsAndRedactionStayOutOfPageRendering() {
        val context = RuntimeEnvironment.getApplication()
        val document = PdfDocumentLoader.openDocument(
            context, Uri.fromFile(writePdf(folder.newFile("form.pdf"), PDRectangle.A4 to "form")),
        )
        val configuration = PdfActivityConfiguration.Builder(context).build().configuration
        ConfigurationUtils.initialize(context)

        val render = ConfigurationUtils.createPageRenderConfiguration(configuration, document)

        assertEquals(Color.WHITE, render.paperColor)
        // Transparent highlight colours mean form fields and their items are drawn with no visible
        // highlight.
        assertEquals(Color.TRANSPARENT, render.formHighlightColor)
        assertEquals(Color.TRANSPARENT, render.formItemHighlightColor)
        assertEquals(Color.TRANSPARENT, render.signHereOverlayBackgroundColor)
        // Only REDACT is excluded; every other annotation type is still rendered.
        assertEquals(EnumSet.of(AnnotationType.REDACT), ConfigurationUtils.getExcludedAnnotationTypes(configuration))
    }
}
