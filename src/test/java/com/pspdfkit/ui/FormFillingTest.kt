/*
 * Builds a one-page AcroForm PDF with PDFBox, opens it in a PdfFragment and checks how form data
 * leaves the fragment. Filling goes through editFormElement and the fragment's editing view. The
 * values are read back from the native engine, from the widgets' form elements and, after saving,
 * from the file parsed again with PDFBox. A tap on the page is shown to leave a field unchanged,
 * and submit actions run against a loopback HTTP server whose handler passes its one request back
 * to the test through a queue.
 */
package com.pspdfkit.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.annotations.actions.SubmitFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction.SubmitFormActionFlag
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.forms.CheckBoxFormElement
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.listeners.DocumentListener
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.EnumSet
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.apache.pdfbox.Loader
import org.apache.pdfbox.cos.COSDictionary
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDResources
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormFillingTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A page with a text field "name" (Alice) and a check box "agree" (Off, on value Yes). */
    private fun openForm(): PdfFragment {
        val file = folder.newFile("form.pdf")
        PDDocument().use { pdf ->
            val page = PDPage(PDRectangle(200f, 300f)).also { pdf.addPage(it) }
            val form = PDAcroForm(pdf).also { pdf.documentCatalog.acroForm = it }
            // The text field's default appearance names this font resource, so Helv must be among
            // the form's resources; "12 Tf 0 g" selects 12 pt text filled black.
            form.defaultResources = PDResources().apply { put(COSName.getPDFName("Helv"), PDType1Font(Standard14Fonts.FontName.HELVETICA)) }
            val name = PDTextField(form).apply { partialName = "name"; defaultAppearance = "/Helv 12 Tf 0 g" }
            // PDRectangle takes x, y, width and height, so the field spans 20..140 by 250..270 in
            // page space.
            name.widgets[0].rectangle = PDRectangle(20f, 250f, 120f, 20f)
            name.cosObject.setString(COSName.V, "Alice")
            val agree = PDCheckBox(form).apply { partialName = "agree" }
            val states = COSDictionary().apply {
                // A check box's on value is the name of its non-Off appearance state, so these two
                // empty 20x20 streams keyed Yes and Off make Yes the on value.
                for (state in listOf("Yes", "Off")) setItem(COSName.getPDFName(state), PDAppearanceStream(pdf).apply { bBox = PDRectangle(20f, 20f) })
            }
            // The box spans 20..40 by 200..220. At 2 px a point, with y flipped, that is view
            // 40..80 by 160..200, which the tap test below relies on.
            agree.widgets[0].apply { rectangle = PDRectangle(20f, 200f, 20f, 20f); appearance = PDAppearanceDictionary().apply { cosObject.setItem(COSName.N, states) }; setAppearanceState("Off") }
            // The value Off matches the widget's Off appearance state, so the box starts
            // unchecked.
            agree.cosObject.setItem(COSName.V, COSName.Off)
            for (field in listOf(name, agree)) {
                // Each widget goes on the page and each field into the form, so widget() can later
                // find both by name among page 0's annotations.
                page.annotations.add(field.widgets[0])
                form.fields.add(field)
            }
            pdf.save(file)
        }
        val context = RuntimeEnvironment.getApplication()
        return PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
            .apply { load(Uri.fromFile(file)); documentView.getPageView(0).layout(0, 0, 400, 600) }
    }

    /**
     * single() fails the test if no widget, or more than one, carries that fully qualified name.
     */
    private fun widget(fragment: PdfFragment, name: String) = fragment.document.annotationProvider.getAnnotations(0)
        .filterIsInstance<WidgetAnnotation>().single { it.formElement.formField.fullyQualifiedName == name }

    private fun View.editTexts(): List<EditText> = when (this) {
        is EditText -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).editTexts() }
        else -> emptyList()
    }

    private val PdfFragment.engine get() = (document as InternalDocument).nativeDocument

    @Test
    fun textTypedIntoATappedFieldAndATappedCheckBoxReachTheEngineAndTheSavedFile() {
        val fragment = openForm()
        assertEquals("Alice", (widget(fragment, "name").formElement as TextFormElement).text)

        // Editing the text field puts an editing view into the fragment's hierarchy, where it is
        // the only EditText, as the single() below asserts.
        fragment.editFormElement(widget(fragment, "name").formElement)
        fragment.view.editTexts().single().setText("Bob")
        // For the check box the same call toggles it at once: Off becomes Yes here, and the call
        // below turns Yes back to Off.
        fragment.editFormElement(widget(fragment, "agree").formElement)

        assertEquals("Bob", fragment.engine.getFormFieldValue("name"))
        assertEquals("Yes", fragment.engine.getFormFieldValue("agree"))
        assertEquals(true, (widget(fragment, "agree").formElement as CheckBoxFormElement).isSelected)
        // The edits left the document modified, so the save writes to the engine's file, which
        // PDFBox then reads back.
        assertEquals(true, (fragment.document as InternalDocument).saveIfModified())
        Loader.loadPDF(fragment.engine.file).use { pdf ->
            assertEquals("Bob", pdf.documentCatalog.acroForm.getField("name").valueAsString)
            assertEquals("Yes", pdf.documentCatalog.acroForm.getField("agree").valueAsString)
        }

        fragment.editFormElement(widget(fragment, "agree").formElement)
        assertEquals("Off", fragment.engine.getFormFieldValue("agree"))
    }

    /** Runs the action against a loopback server; the request it gets: method, content type, query and body. */
    private fun submit(fragment: PdfFragment, fields: List<String>, flags: EnumSet<SubmitFormActionFlag>): List<String?> {
        val requests = ArrayBlockingQueue<List<String?>>(1)
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // URL is built.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The handler records the method, the Content-Type, the raw query (null when the URL has
        // none) and the body as UTF-8, then answers 204 with -1, which means no response body.
        server.createContext("/submit") { exchange ->
            requests.add(listOf(exchange.requestMethod, exchange.requestHeaders.getFirst("Content-Type"), exchange.requestURI.rawQuery,
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val url = "http://${server.address.hostString}:${server.address.port}/submit"
            fragment.executeAction(SubmitFormAction(url, fields, flags, null), null)
            // poll waits up to ten seconds for the one request; if none arrives it returns null
            // and the !! fails the test, while finally still stops the server at once.
            return requests.poll(10, TimeUnit.SECONDS)!!
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun licenceRefusesFillingATappedField() {
        val fragment = openForm()
        val page = fragment.documentView.getPageView(0)
        val t = android.os.SystemClock.uptimeMillis()
        // The check box's box is 40..80 x 160..200 in the page view.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // Down and up at view (60, 180), the middle of the check box, which maps to PDF point
            // (30, 210).
            page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 60f, 180f, 0))
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // The tap leaves the field at Off.
        assertEquals("Off", fragment.engine.getFormFieldValue("agree"))
    }

    @Test
    fun htmlSubmitPostsTheFieldsWithValues() {
        val fragment = openForm()
        (widget(fragment, "name").formElement as TextFormElement).text = "Bob & co"
        // With EXPORT_FORMAT and an empty field list, every field is posted form-encoded: the
        // space becomes +, the ampersand becomes %26, and the check box's Off value is included.
        // With GET_METHOD the same encoding moves into the query, the Content-Type is absent, the
        // body is empty and the list limits the data to the name field.
        assertEquals(listOf("POST", "application/x-www-form-urlencoded", null, "name=Bob+%26+co&agree=Off"),
            submit(fragment, emptyList(), EnumSet.of(SubmitFormActionFlag.EXPORT_FORMAT)))
        assertEquals(listOf("GET", null, "name=Bob+%26+co", ""),
            submit(fragment, listOf("name"), EnumSet.of(SubmitFormActionFlag.EXPORT_FORMAT, SubmitFormActionFlag.GET_METHOD)))
    }

    @Test
    fun xfdfSubmitLeavesOutTheExcludedFields() {
        val fragment = openForm()
        // With INCLUDE_EXCLUDE the list names fields to leave out, so only the text field, still
        // at its initial value, remains in the XFDF body.
        val (method, type, _, body) = submit(fragment, listOf("agree"), EnumSet.of(SubmitFormActionFlag.XFDF, SubmitFormActionFlag.INCLUDE_EXCLUDE))
        assertEquals(listOf("POST", "application/vnd.adobe.xfdf"), listOf(method, type))
        // The regex takes each field element's name and value from the XFDF body in the order they
        // appear.
        assertEquals(listOf("name" to "Alice"), Regex("<field name=\"(\\w+)\">\\s*<value>([^<]*)</value>").findAll(body!!).map { it.groupValues[1] to it.groupValues[2] }.toList())
    }
}
