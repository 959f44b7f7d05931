/*
 * Checks, under Robolectric, the inspector that a PdfFragment builds for a creation tool. With no
 * tool attached it gives no views; with the line tool it gives a fixed list of labelled pickers,
 * and values clicked there style the line that a later drag creates. fragment() writes a one-page
 * PDF to a temporary file, loads it and lays out page 0. pick() clicks an entry in a picker found
 * by its label, and the test then feeds a down, move, up sequence to the page view and reads back
 * the single annotation on page 0.
 */
package com.pspdfkit.ui

import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.inspector.PropertyInspectorView
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnotationCreationInspectorTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun fragment(): PdfFragment {
        val context = RuntimeEnvironment.getApplication()
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        // The page is 200x300 pt and the layout below is 400x600 px, so one point spans 2 px, and
        // view y runs down while PDF y runs up.
        fragment.load(Uri.fromFile(writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "text")))
        fragment.documentView.getPageView(0).layout(0, 0, 400, 600)
        return fragment
    }

    private fun List<PropertyInspectorView>.pick(label: String, choice: String) {
        // Any inspector view whose content is a ViewGroup counts as a picker, and its first child
        // is its label; single() fails the test if no picker, or more than one, carries the label.
        val picker = mapNotNull { it.view as? ViewGroup }.single { (it.getChildAt(0) as TextView).text == label }
        (0 until picker.childCount).map { picker.getChildAt(it) }.single { (it as TextView).text == choice }.performClick()
    }

    @Test
    fun lineToolOffersLineEndsAndItsPickedColourAndOpacityStyleTheNextLine() {
        val fragment = fragment()
        // No mode handler is attached yet, so the inspector has nothing to show.
        assertTrue(fragment.showAnnotationCreationInspector().isEmpty())
        fragment.attachModeHandler(AnnotationTool.LINE, AnnotationToolVariant.defaultVariant())
        val views = fragment.showAnnotationCreationInspector()
        assertEquals(listOf("Color", "Fill color", "Thickness", "Border style", "Line start", "Line end", "Line ends fill color", "Opacity"),
            views.mapNotNull { ((it.view as? ViewGroup)?.getChildAt(0) as? TextView)?.text?.toString() })

        views.pick("Color", "#0000FF")
        views.pick("Opacity", "40")
        val page = fragment.documentView.getPageView(0)
        val t = SystemClock.uptimeMillis()
        // View (20, 580) to (220, 380) is PDF (10, 10) to (110, 110); all three events carry the
        // same time stamp.
        for ((action, p) in listOf(MotionEvent.ACTION_DOWN to PointF(20f, 580f), MotionEvent.ACTION_MOVE to PointF(220f, 380f), MotionEvent.ACTION_UP to PointF(220f, 380f))) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x, p.y, 0))
        }

        val line = fragment.document.annotationProvider.getAnnotations(0).single() as LineAnnotation
        assertEquals(Color.BLUE, line.color)
        // The picked "40" entry ends up as an alpha of 0.4.
        assertEquals(0.4f, line.alpha, 0.001f)
    }
}
