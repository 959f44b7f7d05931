/*
 * Drives PdfFragment under Robolectric through creation tools and selection editing by sending
 * synthetic touch events to page 0 of a freshly written one-page PDF. Each test checks what
 * reaches the annotation provider and the recorded edits. Every expected rectangle or point
 * follows from the fixed layout of 2 view px a point with y flipped: view (x, y) becomes PDF (x /
 * 2, 300 - y / 2). Creation tests install the tool with attachModeHandler, because
 * enterAnnotationCreationMode leaves page 0 without a mode handler. Selection tests first add a
 * square, select it and show its selection view, and then drag its handles or body.
 */
package com.pspdfkit.ui

import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.graphics.RectF
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.internal.annotations.measurements.MeasurementConfigurationHolder
import com.pspdfkit.annotations.CircleAnnotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import com.pspdfkit.undo.edit.annotations.AnnotationPropertyEdit
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.annotations.UnderlineAnnotation
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.writePdf
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class AnnotationCreationModeTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    /** A fragment showing a 200x300 pt page, laid out at 400x600 px (2 px a point). */
    private fun fragment(context: android.content.Context = this.context): PdfFragment {
        val file = writePdf(folder.newFile("page.pdf"), PDRectangle(200f, 300f) to "text")
        val fragment = PdfFragment(context, PdfActivityConfiguration.Builder(context).build(), object : DocumentListener {})
        fragment.load(Uri.fromFile(file))
        fragment.documentView.getPageView(0).layout(0, 0, 400, 600)
        return fragment
    }

    /**
     * Sends exactly three events (down at from, move to to, up at to) with one shared time, so a
     * drag with from equal to to acts as a tap.
     */
    private fun drag(view: View, from: PointF, to: PointF) {
        val t = SystemClock.uptimeMillis()
        for ((action, p) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            val event = MotionEvent.obtain(t, t, action, p.x, p.y, 0)
            view.dispatchTouchEvent(event)
            // Each obtained event is handed back once it has been dispatched.
            event.recycle()
        }
    }

    @Test
    fun licenceRefusesTheLineTool() {
        val fragment = fragment()
        fragment.enterAnnotationCreationMode(AnnotationTool.LINE, null)
        // enterAnnotationCreationMode leaves the page with no handler here, which is why the other
        // tests attach one directly.
        assertNull(fragment.documentView.getPageView(0).modeHandler)
    }

    @Test
    fun dragWithTheLineToolCreatesALineWithTheDraggedPoints() {
        val fragment = fragment()
        val entered = mutableListOf<AnnotationTool?>()
        fragment.annotationEvents.addOnAnnotationCreationModeChangeListener(object : AnnotationManager.OnAnnotationCreationModeChangeListener {
            override fun onEnterAnnotationCreationMode(controller: AnnotationCreationController) { entered += controller.activeAnnotationTool }
            override fun onChangeAnnotationCreationMode(controller: AnnotationCreationController) {}
            override fun onExitAnnotationCreationMode(controller: AnnotationCreationController) {}
        })
        fragment.attachModeHandler(AnnotationTool.LINE, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        // attachModeHandler sets the tool on the page's handler, yet the creation-mode listener
        // added above is not told.
        assertEquals(AnnotationTool.LINE, page.modeHandler.annotationTool)
        // Without the editing licence the mode is recorded but no entered event is sent.
        assertTrue(entered.isEmpty())

        drag(page, PointF(20f, 580f), PointF(220f, 380f))

        val line = fragment.document.annotationProvider.getAnnotations(0).single() as LineAnnotation
        // View (20, 580) is PDF (20 / 2, 300 - 580 / 2) = (10, 10), and view (220, 380) is (110,
        // 110).
        assertEquals(PointF(10f, 10f), line.points.first)
        assertEquals(PointF(110f, 110f), line.points.second)
        // Nor is the tool's stored style loaded: the line keeps the handler's starting thickness.
        assertEquals(40f, line.borderWidth)
    }

    @Test
    fun smartGuidesLevelANearlyLevelLine() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.LINE, AnnotationToolVariant.defaultVariant())
        // In PDF terms this drag runs from (10, 150) to (110, 145): 5 pt off level over 100 pt.
        drag(fragment.documentView.getPageView(0), PointF(20f, 300f), PointF(220f, 310f))
        val line = fragment.document.annotationProvider.getAnnotations(0).single() as LineAnnotation
        // Both ends end up at the start's y of 150 pt, so the end point moved up by 5 pt.
        assertEquals(150f, line.points.first.y, 0.01f)
        assertEquals(150f, line.points.second.y, 0.01f)
    }

    @Test
    fun tapWithTheImageToolOpensTheImageGallery() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.IMAGE, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        assertEquals(AnnotationTool.IMAGE, page.modeHandler.annotationTool)
        // Attaching the tool starts no activity by itself.
        assertNull(shadowOf(context).nextStartedActivity)

        // A drag that starts and ends on one point is a tap.
        drag(page, PointF(100f, 100f), PointF(100f, 100f))

        // nextStartedActivity reads the activity the tap asked the system to start.
        val picker = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
    }

    @Test
    fun circleToolDrawsACircleInTheDraggedBoxSnappedToASquareWhenNearlyOne() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.CIRCLE, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        // Boxes stay at least twice the border (40 pt: no stored style without the licence) wide.
        drag(page, PointF(20f, 20f), PointF(220f, 260f))
        // The first drag spans view 200 x 240 px; this one spans 200 x 190 px.
        drag(page, PointF(200f, 20f), PointF(400f, 210f))
        val (circle, square) = fragment.document.annotationProvider.getAnnotations(0).map { it as CircleAnnotation }
        // View x 20..220 and y 20..260 become PDF x 10..110 and y 290 down to 170.
        assertEquals(RectF(10f, 290f, 110f, 170f), circle.boundingBox)
        // 200 x 190 px is within the guide's allowance of a square: 200 x 200.
        assertEquals(RectF(100f, 290f, 200f, 190f), square.boundingBox)
    }

    @Test
    fun straightDownDragWithTheSquareToolPlacesAMinimalBox() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.SQUARE, AnnotationToolVariant.defaultVariant())
        // A 40 px drag straight down is 20 pt of height and no width.
        drag(fragment.documentView.getPageView(0), PointF(100f, 100f), PointF(100f, 140f))
        // Too short a drag gives the minimal box (twice the 40 pt border) to the right of and below the start.
        val square = fragment.document.annotationProvider.getAnnotations(0).single() as SquareAnnotation
        // The start is PDF (50, 250), so the box spans x 50..130 and y 250 down to 170, 80 pt a
        // side.
        assertEquals(RectF(50f, 250f, 130f, 170f), square.boundingBox)
    }

    @Test
    fun measuredLineReportsItsLengthAtTheSetScale() {
        val fragment = fragment()
        fragment.enterAnnotationCreationMode(AnnotationTool.MEASUREMENT_DISTANCE, null)
        assertNull(fragment.documentView.getPageView(0).modeHandler)
        // One inch on the page stands for two feet (what the scale picker sets).
        MeasurementConfigurationHolder.setCurrentConfiguration(MeasurementValueConfiguration("plan", Scale(1f, Scale.UnitFrom.IN, 2f, Scale.UnitTo.FT), MeasurementPrecision.TWO_DP))
        // The scale lives on MeasurementConfigurationHolder and not on the fragment, so the
        // finally block clears it even when the drag fails.
        try {
            fragment.attachModeHandler(AnnotationTool.MEASUREMENT_DISTANCE, AnnotationToolVariant.defaultVariant())
            // 288 px = 144 pt = 2 in.
            drag(fragment.documentView.getPageView(0), PointF(0f, 300f), PointF(288f, 300f))
        } finally {
            MeasurementConfigurationHolder.setCurrentConfiguration(null)
        }
        val line = fragment.document.annotationProvider.getAnnotations(0).single() as LineAnnotation
        // 144 pt is 2 in, and at 2 ft an inch that reads 4.00, with a thin space before the unit.
        assertEquals("4.00\u2009ft", line.contents)
    }

    @Test
    fun measuredRectangleReportsItsArea() {
        val fragment = fragment()
        // No scale is set in this test, and the value below is read in inches.
        fragment.attachModeHandler(AnnotationTool.MEASUREMENT_AREA_RECT, AnnotationToolVariant.defaultVariant())
        // 288 px square = 144 pt = 2 in a side.
        drag(fragment.documentView.getPageView(0), PointF(0f, 0f), PointF(288f, 288f))
        val square = fragment.document.annotationProvider.getAnnotations(0).single() as SquareAnnotation
        // 2 in by 2 in gives 4.00 square inches.
        assertEquals("4.00\u2009in\u00b2", square.contents)
    }

    @Test
    fun measurementPointsSnapToThePagesDrawnCorners() {
        // The page's filled quarter has corners at (0, 150) and (100, 150) pt: view (0, 300) and (200, 300).
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.MEASUREMENT_DISTANCE, AnnotationToolVariant.defaultVariant())
        // The touches are PDF (1.5, 149) and (98.5, 151.5), a few points off the corners they snap
        // to.
        drag(fragment.documentView.getPageView(0), PointF(3f, 302f), PointF(197f, 297f))
        val line = fragment.document.annotationProvider.getAnnotations(0).single() as LineAnnotation
        assertEquals(PointF(0f, 150f), line.points.first)
        assertEquals(PointF(100f, 150f), line.points.second)
        // The snapped length of 100 pt is 100 / 72 = 1.388.. in, rounded to two places.
        assertEquals("1.39\u2009in", line.contents)
    }

    @Test
    fun underlineMarksTheTextUnderTheDragAndNothingElse() {
        val fragment = fragment()
        fragment.attachModeHandler(AnnotationTool.UNDERLINE, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        // No text there: nothing is marked.
        drag(page, PointF(200f, 100f), PointF(300f, 200f))
        // A drag over empty page area adds no annotation at all.
        assertTrue(fragment.document.annotationProvider.getAnnotations(0).isEmpty())

        // The page's word "text" sits at (10, 20) pt, 10 pt Helvetica: view x 20.., y ..560.
        drag(page, PointF(10f, 530f), PointF(120f, 580f))
        val underline = fragment.document.annotationProvider.getAnnotations(0).single() as UnderlineAnnotation
        // One rect for each glyph of "text".
        assertEquals(4, underline.rects.size)
        // The left edge matches the word's start at x 10 pt, within half a point.
        assertEquals(10f, underline.boundingBox.left, 0.5f)
        // Its glyphs' boxes reach the font's descent, 2.07 pt under the baseline.
        assertEquals(17.93f, underline.boundingBox.bottom, 0.01f)
    }

    @Test
    fun redactionMarksTheDraggedAreaAndDropsTooSmallOnes() {
        val fragment = fragment()
        // As with the line tool, entering the mode leaves no handler, so the next line attaches
        // one.
        fragment.enterAnnotationCreationMode(AnnotationTool.REDACTION, null)
        assertNull(fragment.documentView.getPageView(0).modeHandler)
        fragment.attachModeHandler(AnnotationTool.REDACTION, AnnotationToolVariant.defaultVariant())
        val page = fragment.documentView.getPageView(0)
        drag(page, PointF(100f, 100f), PointF(200f, 180f))
        // This drag covers only 10 x 5 pt, and the assertion below shows that no rect is kept for
        // it.
        drag(page, PointF(300f, 300f), PointF(320f, 310f))
        // Runs the tasks posted to the main looper before the provider is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val redaction = fragment.document.annotationProvider.getAnnotations(0).single() as RedactionAnnotation
        // The first drag, view (100, 100) to (200, 180), covers PDF x 50..100 and y 210..250.
        assertEquals(listOf(RectF(50f, 210f, 100f, 250f)), redaction.rects)
    }

    /**
     * Adds a 50 pt square to page 0, selects it and shows its selection view; callers then drag
     * its handles, with the bottom-right corner at view (120, 120).
     */
    private fun selectedSquare(fragment: PdfFragment): SquareAnnotation {
        // PDF box 10..60 x 240..290: view box 20..120 x 20..120.
        val square = SquareAnnotation(0, RectF(10f, 290f, 60f, 240f))
        fragment.addAnnotationToPage(square, false)
        fragment.setSelectedAnnotations(listOf(square))
        // Selecting the annotation alone builds no selection view; showSelection below does.
        assertNull(fragment.documentView.getPageView(0).selectionView)
        fragment.showSelection(listOf(square))
        return square
    }

    @Test
    fun resizingTheSelectionByItsCornerChangesTheBoundingBoxAsOneEdit() {
        val fragment = fragment()
        val selected = mutableListOf<List<Annotation>>()
        fragment.annotationEvents.addOnAnnotationEditingModeChangeListener(object : AnnotationManager.OnAnnotationEditingModeChangeListener {
            override fun onEnterAnnotationEditingMode(controller: AnnotationEditingController) { selected += controller.currentlySelectedAnnotations.toList() }
            override fun onChangeAnnotationEditingMode(controller: AnnotationEditingController) {}
            override fun onExitAnnotationEditingMode(controller: AnnotationEditingController) {}
        })
        val square = selectedSquare(fragment)
        // Showing the selection enters editing mode once, with the square as the only selected
        // annotation.
        assertEquals(listOf(listOf(square)), selected)

        // The corner moves 100 px right and 50 px down: +50 pt on the right and -25 pt on the
        // bottom, while the left and top edges stay.
        drag(fragment.documentView.getPageView(0), PointF(120f, 120f), PointF(220f, 170f))
        assertEquals(RectF(10f, 290f, 110f, 215f), square.boundingBox)
        // The whole drag is recorded as one property edit holding the box from before and after
        // it, not one edit per move.
        val edit = fragment.recordedEdits.single() as AnnotationPropertyEdit
        assertEquals(RectF(10f, 290f, 60f, 240f), edit.oldValue)
        assertEquals(square.boundingBox, edit.newValue)
    }

    @Test
    fun resizeNearTheDiagonalKeepsTheAspectRatio() {
        val fragment = fragment()
        val square = selectedSquare(fragment)
        // 101 x 98 pt is within the guide's allowance of the 1:1 diagonal: 101 x 101.
        drag(fragment.documentView.getPageView(0), PointF(120f, 120f), PointF(222f, 216f))
        // The drag is 102 x 96 px, a 101 x 98 pt box; snapped to 101 x 101, the right edge is 10 +
        // 101 and the bottom is 290 - 101.
        assertEquals(RectF(10f, 290f, 111f, 189f), square.boundingBox)
    }

    @Test
    fun resizeStopsAtTheMinimumSizeAndKeepsTheLockedEdges() {
        val fragment = fragment()
        val square = selectedSquare(fragment)
        // Pulling the corner almost onto the opposite one would leave a box of half a point.
        drag(fragment.documentView.getPageView(0), PointF(120f, 120f), PointF(22f, 22f))
        // The left and top edges hold at 10 and 290, and the box stops at 16 pt a side.
        assertEquals(RectF(10f, 290f, 26f, 274f), square.boundingBox)
    }

    @Test
    fun deletingTheSelectionRemovesItsAnnotationsAndEndsTheMode() {
        // This fragment is built on a set-up Activity instead of the application context the other
        // tests use.
        val fragment = fragment(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        var controller: AnnotationEditingController? = null
        var exited = false
        fragment.annotationEvents.addOnAnnotationEditingModeChangeListener(object : AnnotationManager.OnAnnotationEditingModeChangeListener {
            override fun onEnterAnnotationEditingMode(c: AnnotationEditingController) { controller = c }
            override fun onChangeAnnotationEditingMode(c: AnnotationEditingController) {}
            override fun onExitAnnotationEditingMode(c: AnnotationEditingController) { exited = true }
        })
        selectedSquare(fragment)
        // The controller is the one handed to the listener when showSelection entered editing
        // mode.
        assertTrue(controller!!.isDeleteEnabled(controller!!.currentlySelectedAnnotations))

        controller!!.deleteCurrentlySelectedAnnotations()
        // Runs the posted main-looper tasks so the removal and the mode exit have happened before
        // they are checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(fragment.document.annotationProvider.getAnnotations(0).isEmpty())
        assertTrue(exited)
        // Leaving the mode also removes the page's selection view.
        assertNull(fragment.documentView.getPageView(0).selectionView)
    }

    @Test
    fun selectionInspectorOpensOverTheDocumentAndItsPickedColourChangesTheAnnotation() {
        val fragment = fragment()
        var controller: AnnotationEditingController? = null
        fragment.annotationEvents.addOnAnnotationEditingModeChangeListener(object : AnnotationManager.OnAnnotationEditingModeChangeListener {
            override fun onEnterAnnotationEditingMode(c: AnnotationEditingController) { controller = c }
            override fun onChangeAnnotationEditingMode(c: AnnotationEditingController) {}
            override fun onExitAnnotationEditingMode(c: AnnotationEditingController) {}
        })
        val square = selectedSquare(fragment)
        assertTrue(controller!!.shouldDisplayPicker())

        // The first toggle adds a PropertyInspector as a direct child of the fragment's root view,
        // and the second one removes it.
        controller!!.toggleAnnotationInspector()
        val root = fragment.view as android.view.ViewGroup
        val inspector = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<com.pspdfkit.ui.inspector.PropertyInspector>().single()
        // Each inspector child wraps a picker ViewGroup whose first child is the label TextView,
        // and every entry is cast to TextView while searching.
        val picker = (0 until inspector.childCount).map { (inspector.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup }
            .single { (it.getChildAt(0) as android.widget.TextView).text == "Color" }
        (0 until picker.childCount).map { picker.getChildAt(it) }.single { (it as android.widget.TextView).text == "#FF0000" }.performClick()

        assertEquals(android.graphics.Color.RED, square.color)
        // The colour change goes through the edit recorder as well, as the latest property edit.
        assertEquals(android.graphics.Color.RED, (fragment.recordedEdits.last() as AnnotationPropertyEdit).newValue)
        controller!!.toggleAnnotationInspector()
        assertNull(inspector.parent)
    }
}
