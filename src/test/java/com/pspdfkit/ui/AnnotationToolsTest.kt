/*
 * Exercises more PdfFragment tools under Robolectric: ink, magic ink, eraser, perimeter
 * measurement and highlight, plus moving and resizing a selection. Each test writes a 200x300 pt
 * one-page PDF, lays page 0 out at 400x600 px and plays gestures into its view with stroke(). It
 * then reads page 0's annotations to check points and boxes in PDF space, where view (x, y) is (x
 * / 2, 300 - y / 2). Measurement tests set a global scale that resetScale clears after each test.
 */
package com.pspdfkit.ui

import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pspdfkit.annotations.HighlightAnnotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.PolylineAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.internal.annotations.measurements.MeasurementConfigurationHolder
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class AnnotationToolsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The scale is held by MeasurementConfigurationHolder and not by a fragment, so clearing it
     * after every test keeps one test's scale out of the next.
     */
    @After
    fun resetScale() { MeasurementConfigurationHolder.setCurrentConfiguration(null) }

    /** A fragment showing a 200x300 pt page, laid out at 400x600 px (2 px a point, y up from the bottom). */
    private fun fragment(): PdfFragment {
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "text")
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(file))
        fragment.documentView.getPageView(0).layout(0, 0, 400, 600)
        return fragment
    }

    /** One gesture through the points: down at the first, moves, up at the last. */
    private fun stroke(view: View, vararg points: PointF) {
        val t = SystemClock.uptimeMillis()
        // Two points make a down and an up with no move, and a single point sends only a down,
        // because index 0 is matched first.
        points.forEachIndexed { i, p ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            // Each event is 1 ms after the one before it, all within one gesture that starts at t.
            val event = MotionEvent.obtain(t, t + i, action, p.x, p.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun annotations(fragment: PdfFragment) = fragment.document.annotationProvider.getAnnotations(0)

    /** A rectangle traced by hand: view corners (100, 100) and (300, 260), 10 px steps. */
    private val rectangleStroke = buildList {
        // The trace runs clockwise from view (100, 100) back to that corner, so it starts and ends
        // at the same place.
        for (x in 100..300 step 10) add(PointF(x.toFloat(), 100f))
        for (y in 110..260 step 10) add(PointF(300f, y.toFloat()))
        for (x in 290 downTo 100 step 10) add(PointF(x.toFloat(), 260f))
        for (y in 250 downTo 100 step 10) add(PointF(100f, y.toFloat()))
    }.toTypedArray()

    @Test
    fun inkStrokeAddsAnInkAnnotationWithTheStrokesPoints() {
        val fragment = fragment()
        fragment.enterAnnotationCreationMode(AnnotationTool.INK, null)
        // enterAnnotationCreationMode leaves page 0 without a handler, so the tool is attached
        // directly below.
        assertNull(fragment.documentView.getPageView(0).modeHandler)
        fragment.attachModeHandler(AnnotationTool.INK, AnnotationToolVariant.defaultVariant())
        stroke(fragment.documentView.getPageView(0), PointF(20f, 580f), PointF(120f, 480f), PointF(220f, 580f))

        val ink = annotations(fragment).single() as InkAnnotation
        // View (20, 580), (120, 480) and (220, 580) become PDF (10, 10), (60, 60) and (110, 10),
        // kept as one line in stroke order.
        assertEquals(listOf(listOf(PointF(10f, 10f), PointF(60f, 60f), PointF(110f, 10f))), ink.lines)
        assertEquals(RectF(10f, 60f, 110f, 10f), ink.boundingBox)
    }

    @Test
    fun magicInkTurnsARectangleStrokeIntoASquareAndLeavesAScribbleInk() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.MAGIC_INK, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        stroke(page, *rectangleStroke)
        stroke(page, PointF(20f, 580f), PointF(120f, 480f), PointF(220f, 580f))

        val (square, scribble) = annotations(fragment)
        // The traced view box 100..300 x 100..260 becomes PDF x 50..150 and y 250 down to 170.
        assertEquals(RectF(50f, 250f, 150f, 170f), (square as SquareAnnotation).boundingBox)
        // The three-point scribble is kept as ink with its three points unchanged.
        assertEquals(3, (scribble as InkAnnotation).lines.single().size)
    }

    @Test
    fun eraserSplitsTheInkUnderItAndRemovesInkItLeavesEmpty() {
        val fragment = fragment()
        // A level stroke across the page at y = 150 pt, a point every 10 pt; a short one at y = 50 pt.
        val long = InkAnnotation(0).apply { lines = listOf((10..190 step 10).map { PointF(it.toFloat(), 150f) }) }
        val short = InkAnnotation(0).apply { lines = listOf(listOf(PointF(100f, 50f), PointF(105f, 50f))) }
        fragment.addAnnotationToPage(long, false)
        fragment.addAnnotationToPage(short, false)
        fragment.attachModeHandler(AnnotationTool.ERASER, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        // The eraser (40 pt thick: a 40 px reach at 2 px a point, 20 pt) touches the middle of the long stroke, then rubs out the short one.
        stroke(page, PointF(200f, 300f), PointF(200f, 300f))
        // The first tap lands on PDF (100, 150) and this one on (102.5, 50), within reach of both
        // points of the short stroke.
        stroke(page, PointF(205f, 500f), PointF(205f, 500f))

        val (left, right) = long.lines
        // The points from 80 through 120 are gone, splitting the one line into two.
        assertEquals(PointF(70f, 150f), left.last())
        assertEquals(PointF(130f, 150f), right.first())
        // The short stroke is removed, and the long one stays as the same object with its lines
        // split.
        assertEquals(listOf(long), annotations(fragment))
    }

    @Test
    fun perimeterOfThreeSegmentsReadsTheirSumAndEndsOnItsLastCorner() {
        val fragment = fragment()
        // One inch on the page stands for one foot.
        MeasurementConfigurationHolder.setCurrentConfiguration(MeasurementValueConfiguration("plan", Scale(1f, Scale.UnitFrom.IN, 1f, Scale.UnitTo.FT), MeasurementPrecision.TWO_DP))
        fragment.attachModeHandler(AnnotationTool.MEASUREMENT_PERIMETER, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        // Corners tapped for segments of 144, 72 and 144 px (1 in, 0.5 in and 1 in), then a tap on the last corner ends it.
        for (corner in listOf(PointF(0f, 500f), PointF(144f, 500f), PointF(144f, 428f), PointF(288f, 428f), PointF(288f, 428f))) stroke(page, corner, corner)

        // Four taps on distinct corners give the points, and the fifth, repeated tap adds none.
        val perimeter = annotations(fragment).single() as PolylineAnnotation
        assertEquals(4, perimeter.points.size)
        // 1 + 0.5 + 1 = 2.5 in, read as feet at one foot an inch.
        assertEquals("2.50\u2009ft", perimeter.contents)
    }

    @Test
    fun aLevelHighlightDragOverTextHighlightsTheGlyphsItCrosses() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.HIGHLIGHT, AnnotationToolVariant.defaultVariant())
        // "text" stands from x 10 pt on the baseline y 20 pt (view y 560 px); a drag held at y 552 px from 30 to 44 px crosses "e" and "x".
        stroke(fragment.documentView.getPageView(0), PointF(30f, 552f), PointF(37f, 552f), PointF(44f, 552f))
        val highlight = annotations(fragment).single() as HighlightAnnotation
        // Only the two glyphs the drag crosses get a rect.
        assertEquals(2, highlight.rects.size)
        // The rects reach from the font's descent under the baseline to its ascent, the capitals' top (7.18 pt at 10 pt).
        assertTrue(highlight.rects.all { it.bottom < 18f && it.top > 27f })
        // A drag 1 pt under the baseline (view y 562 px) still crosses the glyphs.
        stroke(fragment.documentView.getPageView(0), PointF(30f, 562f), PointF(37f, 562f), PointF(44f, 562f))
        // The second drag adds a highlight of its own beside the first.
        assertEquals(2, annotations(fragment).size)
    }

    @Test
    fun draggingTheSelectionsBodyMovesItAndItsLinesByTheDrag() {
        val fragment = fragment()
        // A stroke across the PDF box 10..60 x 240..290: view box 20..120 x 20..120.
        val ink = InkAnnotation(0).apply { lines = listOf(listOf(PointF(10f, 290f), PointF(30f, 240f), PointF(60f, 260f))) }
        fragment.addAnnotationToPage(ink, false)
        fragment.showSelection(listOf(ink))
        // Grabbed inside the box, away from the handles, and dragged 100 px right and 60 px down: 50 pt and -30 pt.
        stroke(fragment.documentView.getPageView(0), PointF(70f, 70f), PointF(120f, 100f), PointF(170f, 130f))
        // The box moves from PDF x 10..60, y 240..290 to x 60..110, y 210..260.
        assertEquals(RectF(60f, 260f, 110f, 210f), ink.boundingBox)
        // Each point moves by the same (+50, -30) pt as the box.
        assertEquals(listOf(listOf(PointF(60f, 260f), PointF(80f, 210f), PointF(110f, 230f))), ink.lines)
    }

    @Test
    fun resizedMeasuredRectangleReadsItsNewArea() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.MEASUREMENT_AREA_RECT, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        // 288 px square = 144 pt = 2 in a side.
        stroke(page, PointF(0f, 0f), PointF(288f, 288f), PointF(288f, 288f))
        val square = annotations(fragment).single() as SquareAnnotation
        assertEquals("4.00\u2009in\u00b2", square.contents)
        // Creation mode is left first so that the next stroke reaches the selection and not the
        // area tool.
        fragment.exitCurrentlyActiveMode()

        fragment.showSelection(listOf(square))
        // The right edge's handle dragged out 72 px: 2.5 in x 2 in.
        stroke(page, PointF(288f, 144f), PointF(360f, 144f), PointF(360f, 144f))
        // The right edge moves 72 px, which is 36 pt or 0.5 in, so the box becomes 2.5 in by 2 in
        // and the area is recomputed after the resize.
        assertEquals("5.00\u2009in\u00b2", square.contents)
    }
}
