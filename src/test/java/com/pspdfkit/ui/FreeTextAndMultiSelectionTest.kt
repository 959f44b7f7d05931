/*
 * Exercises the free-text, callout and multi-selection tools on a PdfFragment showing one 200x300
 * pt page laid out at 2 px a point. Two tests first show that enterAnnotationCreationMode leaves
 * the page without a mode handler. Each test then attaches the handler directly and feeds touch
 * events to the page view. Results come from the document's annotation provider, the page's
 * selection view and an editing controller captured from the mode-change listener.
 */
package com.pspdfkit.ui

import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FreeTextAndMultiSelectionTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    /** A fragment showing a 200x300 pt page, laid out at 400x600 px (2 px a point). */
    private fun fragment(context: android.content.Context = this.context): PdfFragment {
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "text")
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(file))
        // This layout sets the scale that the tests' view coordinates rely on: view (x, y) is PDF
        // (x / 2, 300 - y / 2).
        fragment.documentView.getPageView(0).layout(0, 0, 400, 600)
        return fragment
    }

    /** A tap, confirmed as single once the double-tap time has passed. */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        // Idling through 500 ms of looper time lets the double-tap wait run out, so the up event
        // is handled as a single tap before the test reads the page.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /**
     * Searching depth-first, it returns the first EditText under root, or null when there is none.
     */
    private fun textField(root: View): EditText? = when (root) {
        is EditText -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textField(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun tapPlacesATextBoxWhoseTypedTextBecomesTheFreeText() {
        val fragment = fragment()
        fragment.enterAnnotationCreationMode(AnnotationTool.FREETEXT, null)
        // Without the licence, the creation mode attaches nothing to the page, so the handler is
        // attached by hand next.
        assertNull(fragment.documentView.getPageView(0).modeHandler)

        fragment.attachModeHandler(AnnotationTool.FREETEXT, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        tap(page, 100f, 100f)

        val text = fragment.document.annotationProvider.getAnnotations(0).single() as FreeTextAnnotation
        // The handler's starting style (no stored style without the licence): 40 pt border, 18 pt text, so the
        // box side is 2 x (1.5 x 40 + 20) + 18 = 178 pt (more than 80 dp); from the tap at (50, 250) pt it is
        // moved left to stay on the 200 pt wide page.
        assertEquals(RectF(22f, 250f, 200f, 72f), text.boundingBox)
        textField(fragment.view)!!.setText("Muster at dawn")
        // The typed text reaches the annotation's contents at once, with no looper idle.
        assertEquals("Muster at dawn", text.contents)

        // A tap in the box stays with the text; one elsewhere ends the writing and starts another box.
        tap(page, 300f, 400f)
        // View (300, 400) is PDF (150, 100), inside the box 22..200 by 72..250, so no second box
        // is made.
        assertEquals(1, fragment.document.annotationProvider.getAnnotations(0).size)
        tap(page, 100f, 550f)
        // View (100, 550) is PDF (50, 25), below the box, so a second free text is added.
        assertEquals(2, fragment.document.annotationProvider.getAnnotations(0).size)
        textField(fragment.view)!!.setText("Hold")
        // The field found now belongs to the new box, and the first annotation keeps its text.
        assertEquals("Muster at dawn", text.contents)
    }

    @Test
    fun calloutLineRunsFromLeftOfTheBoxToItsLeftEdge() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.FREETEXT_CALLOUT, AnnotationToolVariant.defaultVariant())
        tap(fragment.documentView.getPageView(0), 300f, 100f)

        val callout = fragment.document.annotationProvider.getAnnotations(0).single() as FreeTextAnnotation
        assertEquals(FreeTextAnnotation.FreeTextAnnotationIntent.FREE_TEXT_CALLOUT, callout.intent)
        val (start, knee, end) = callout.callOutPoints
        // The text area is the bounding box shrunk by the insets; with y up, the top moves down
        // and the bottom moves up.
        val textRect = RectF(callout.boundingBox.left + callout.textInsets.left, callout.boundingBox.top - callout.textInsets.top,
            callout.boundingBox.right - callout.textInsets.right, callout.boundingBox.bottom + callout.textInsets.bottom)
        // The start lies left of the box, so the line meets the middle of its left edge; the knee halfway.
        assertEquals(PointF(textRect.left, textRect.centerY()), end)
        // The knee keeps the end's y and sits halfway along x between the start and the end.
        assertEquals(PointF(end.x - (end.x - start.x) / 2, end.y), knee)
        // The box grows to hold the start point.
        assertEquals(true, callout.boundingBox.left < start.x)
    }

    @Test
    fun rubberBandSelectsTheAnnotationsInsideItForDeletion() {
        // This test builds the fragment on an activity set up by Robolectric instead of on the
        // application context.
        val fragment = fragment(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        // PDF boxes: two in the top left quarter, one at the bottom.
        val inside = listOf(SquareAnnotation(0, RectF(10f, 290f, 40f, 260f)), SquareAnnotation(0, RectF(50f, 250f, 90f, 210f)))
        val outside = SquareAnnotation(0, RectF(10f, 40f, 40f, 10f))
        (inside + outside).forEach { fragment.addAnnotationToPage(it, false) }
        var controller: AnnotationEditingController? = null
        // The controller is captured on entering editing mode, so it exists only if the band
        // selects something.
        fragment.annotationEvents.addOnAnnotationEditingModeChangeListener(object : AnnotationManager.OnAnnotationEditingModeChangeListener {
            override fun onEnterAnnotationEditingMode(c: AnnotationEditingController) { controller = c }
            override fun onChangeAnnotationEditingMode(c: AnnotationEditingController) {}
            override fun onExitAnnotationEditingMode(c: AnnotationEditingController) {}
        })
        fragment.enterAnnotationCreationMode(AnnotationTool.ANNOTATION_MULTI_SELECTION, null)
        assertNull(fragment.documentView.getPageView(0).modeHandler)

        fragment.attachModeHandler(AnnotationTool.ANNOTATION_MULTI_SELECTION, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        // View (0, 0)..(200, 200) is PDF (0, 300)..(100, 200).
        val t = SystemClock.uptimeMillis()
        // All three events share one time. The drag runs from view (0, 0) through (100, 100) to
        // (200, 200), which covers PDF x 0..100 and y 200..300: both inside boxes wholly, and the
        // bottom box not at all.
        for ((action, p) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 200f)) {
            val event = MotionEvent.obtain(t, t, action, p, p, 0)
            page.dispatchTouchEvent(event)
            event.recycle()
        }
        // The selection lists the two boxes in the order they were added.
        assertEquals(inside, page.selectionView.selectedAnnotations)

        // controller!! fails the test if the band never entered editing mode.
        controller!!.deleteCurrentlySelectedAnnotations()
        ShadowLooper.idleMainLooper()
        // After posted work has run, only the bottom box is left.
        assertEquals(listOf(outside), fragment.document.annotationProvider.getAnnotations(0))
    }
}
