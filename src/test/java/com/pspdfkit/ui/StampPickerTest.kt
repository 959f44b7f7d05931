/*
 * Drives the stamp picker dialog of a PdfFragment that shows a one-page 400x600 pt PDF, and checks
 * the stamp annotations it creates and how they save. views() flattens the view tree in preorder.
 * screen() idles the main looper and returns the dialog window's decor view, so the tests can find
 * controls by content description, by type or by position. Each step fetches screen() again
 * because the dialog's content changes after every click. The custom stamp test also saves,
 * reopens, moves and saves again to check that its text and date survive.
 */
package com.pspdfkit.ui

import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import androidx.fragment.app.FragmentActivity
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.ui.dialog.stamps.StampPickerDialog
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StampPickerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each test gets its own activity, since JUnit builds a new instance for every test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun fragment(): PdfFragment {
        // The name is fixed, so fragment() can be called once per test; reopen() below reads this
        // same page.pdf.
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(400f, 600f) to "text")
        return PdfFragment(activity, PdfActivityConfiguration.Builder(activity).build(), object : DocumentListener {}).also { it.load(Uri.fromFile(file)) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun screen(): View {
        shadowOf(Looper.getMainLooper()).idle()
        // Each !! fails the test if the dialog, its Dialog or its window is missing.
        return StampPickerDialog.findInstance(activity.supportFragmentManager)!!.dialog!!.window!!.decorView
    }

    @Test
    fun licenceRefusesTheStampTool() {
        fragment().enterAnnotationCreationMode(AnnotationTool.STAMP, null)
        // With the tool refused, no picker dialog is ever registered.
        assertNull(StampPickerDialog.findInstance(activity.supportFragmentManager))
    }

    @Test
    fun customStampCarriesItsTextAndDateOntoThePage() {
        val fragment = fragment()
        fragment.showStampPicker()
        // The custom stamp entry opens the creator; the typed text and today's date make the stamp.
        views(screen()).first { it.contentDescription == "Custom" }.let { (it.parent as View).performClick() }
        views(screen()).filterIsInstance<EditText>().single().setText("PAID")
        // The last view with a click listener in tree order is taken as the control that confirms
        // the stamp.
        views(screen()).last { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val stamp = fragment.document.annotationProvider.getAnnotations(0).single() as StampAnnotation
        assertEquals("PAID", stamp.title)
        // The subtitle begins with today's date in the device's date format; more text, such as
        // the time, may follow.
        assertTrue(stamp.subtitle!!.startsWith(DateFormat.getDateFormat(activity).format(Date())))
        // A centre at y = 300 is half the 600 pt page height, so the stamp is placed vertically
        // centred.
        assertEquals(300f, stamp.boundingBox.centerY())
        assertNull(StampPickerDialog.findInstance(activity.supportFragmentManager))

        // Saved, reopened, moved and saved again, the stamp keeps its text and date.
        assertTrue((fragment.document as InternalDocument).saveIfModified())
        // Each call opens the file from disk again, so it sees only what was saved.
        val reopen = { PdfDocumentLoader.openDocument(activity, Uri.fromFile(File(folder.root, "page.pdf"))) as InternalDocument }
        val document = reopen()
        val saved = document.annotationProvider.getAnnotations(0).single() as StampAnnotation
        assertEquals(stamp.title to stamp.subtitle, saved.title to saved.subtitle)
        // A new RectF offset by 10 pt is assigned through the setter, instead of mutating the
        // returned box in place.
        saved.boundingBox = RectF(saved.boundingBox).apply { offset(10f, 0f) }
        assertTrue(document.saveIfModified())
        val moved = reopen().annotationProvider.getAnnotations(0).single() as StampAnnotation
        // The left edge should be 10 pt right of where it was first placed, with title and
        // subtitle unchanged.
        assertEquals(listOf(stamp.title, stamp.subtitle, stamp.boundingBox.left + 10f), listOf(moved.title, moved.subtitle, moved.boundingBox.left))
    }

    @Test
    fun withTheTimeSwitchedOffTheCustomStampCarriesTheDateOnly() {
        val fragment = fragment()
        fragment.showStampPicker()
        views(screen()).first { it.contentDescription == "Custom" }.let { (it.parent as View).performClick() }
        // The second Switch in tree order is the one clicked to switch the time off.
        views(screen()).filterIsInstance<Switch>()[1].performClick()
        views(screen()).filterIsInstance<EditText>().single().setText("PAID")
        views(screen()).last { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val stamp = fragment.document.annotationProvider.getAnnotations(0).single() as StampAnnotation
        // With the time off, the subtitle is exactly the formatted date and nothing more.
        assertEquals(DateFormat.getDateFormat(activity).format(Date()), stamp.subtitle)
    }
}
