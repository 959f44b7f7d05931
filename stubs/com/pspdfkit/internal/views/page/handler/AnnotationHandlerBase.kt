// Stand-in for the SDK's base of the tap-drawn multi-point tools (perimeter, area polygon): each touch
// down places a new corner of the tool's shape, dragging moves that corner, and the drawing is finished
// (the shape becomes an annotation on the page) when the shape is closed at its first point, when the
// subclass finishes it (the perimeter on a touch on its last corner), or when the tool leaves the page.
package com.pspdfkit.internal.views.page.handler

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.pspdfkit.internal.annotations.shapes.AnnotationShape
import com.pspdfkit.internal.annotations.shapes.BaseShape
import com.pspdfkit.internal.annotations.shapes.annotations.PointsShapeAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.views.page.PageView
import com.pspdfkit.internal.views.page.SpecialModeView
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal abstract class AnnotationHandlerBase<T : PointsShapeAnnotation<*>?>(
    protected val handler: AnnotationCreationHandler,
    private val toolVariant: AnnotationToolVariant
) : ModeHandler {
    /** The tool, written as a Kotlin property by the tools (the page sees it through [pageModeHandler]). */
    abstract val annotationTool: AnnotationTool

    /** The shape being drawn, null between drawings. */
    protected var annotation: T? = null

    private val pdfToView = Matrix()
    private val strokePaint = BaseShape.createStrokePaint()
    private val fillPaint = BaseShape.createFillPaint()
    private var pageView: PageView? = null
    private var touchSlop = 0f
    private var lastDown: PointF? = null

    /**
     * The handler as the page view takes it: a Kotlin property cannot implement the Java interface's
     * `getAnnotationTool()`, so the base hands the page this view of itself.
     */
    val pageModeHandler: PageModeHandler = object : PageModeHandler {
        override fun getAnnotationTool(): AnnotationTool = this@AnnotationHandlerBase.annotationTool

        override fun getAnnotationToolVariant(): AnnotationToolVariant = toolVariant

        override fun getAnnotationGroup(): AnnotationGroup? = getAnnotationType()

        override fun attach(pageView: PageView) = this@AnnotationHandlerBase.attach(pageView)

        override fun onTouchEvent(event: MotionEvent): Boolean = this@AnnotationHandlerBase.onTouchEvent(event)

        override fun onDraw(canvas: Canvas) = this@AnnotationHandlerBase.onDraw(canvas)

        override fun onExit(): Boolean = this@AnnotationHandlerBase.onExit()
    }

    open fun getAnnotationType(): AnnotationGroup? = null

    abstract fun createAnnotation(): T

    /**
     * Called on a touch down on the corner last placed, before another corner is placed there; true when
     * the handler consumes the touch (no corner is placed).
     */
    open fun onTouchDown(xPos: Float, yPos: Float): Boolean = true

    /** Called whenever the shape changed (a corner placed or moved, the drawing finished). */
    open fun updateAnnotationState() {
        pageView?.invalidate()
    }

    /** Ends the drawing in progress: the shape, if it has enough corners, becomes an annotation on the page. */
    fun finishDrawing() {
        val shape = annotation ?: return
        val view = pageView
        shape.setState(AnnotationShape.RenderState.DONE)
        updateAnnotationState()
        annotation = null
        lastDown = null
        if (view != null) {
            val created = shape.createAnnotation(view.state.pageIndex, pdfToView, 1f)
            if (created != null) handler.fragment.addAnnotationToPage(created, false)
            view.invalidate()
        }
    }

    private fun attach(pageView: PageView) {
        this.pageView = pageView
        touchSlop = ViewConfiguration.get(pageView.context).scaledTouchSlop.toFloat()
        handler.activateModeHandler(pageModeHandler)
    }

    override fun onExit(): Boolean {
        val drawing = annotation != null
        finishDrawing()
        handler.removeModeHandler(pageModeHandler)
        pageView = null
        return drawing
    }

    private fun onDraw(canvas: Canvas) {
        annotation?.drawShape(canvas, strokePaint, fillPaint)
    }

    /** Driven by a page's special mode view: the same as on the page itself. */
    override fun getType(): HandlerType = pageModeHandler.type

    override fun attach(specialModeView: SpecialModeView) = pageModeHandler.attach(specialModeView)

    override fun onSwitchTool(): Boolean = onExit()

    override fun updateTransformation(pdfToViewTransformation: Matrix) = pageModeHandler.updateTransformation(pdfToViewTransformation)

    override fun draw(canvas: Canvas) = onDraw(canvas)

    override fun onRecycle(): Boolean = onExit()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = pageView ?: return false
        val point = PointF(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                var shape = annotation
                // A touch on the corner last placed is the subclass's to take (the perimeter ends there); a
                // consumed touch places no corner.
                val last = shape?.points?.lastOrNull()
                if (last != null && Math.hypot((last.x - point.x).toDouble(), (last.y - point.y).toDouble()) < touchSlop &&
                    onTouchDown(point.x, point.y)
                ) {
                    return true
                }
                // A touch on the first corner of a shape with at least three corners closes it.
                val first = shape?.firstPoint
                if (shape != null && first != null && shape.pointCount >= 3 &&
                    Math.hypot((first.x - point.x).toDouble(), (first.y - point.y).toDouble()) < touchSlop
                ) {
                    finishDrawing()
                    return true
                }
                if (shape == null) {
                    view.getPdfToViewTransformation(pdfToView)
                    shape = createAnnotation()
                    shape!!.setState(AnnotationShape.RenderState.IN_PROGRESS)
                    // The page is shown unzoomed here: view points are the shape's unscaled points.
                    shape.hitTest(1f, pdfToView)
                    annotation = shape
                }
                shape.addPoint(point, pdfToView, 1f)
                lastDown = point
                updateAnnotationState()
                return true
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val shape = annotation ?: return false
                if (lastDown == null) return false
                // Dragging moves the corner just placed.
                shape.resetPath()
                shape.addPoint(point, pdfToView, 1f)
                if (event.actionMasked == MotionEvent.ACTION_UP) lastDown = null
                updateAnnotationState()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                lastDown = null
                return true
            }
            else -> return false
        }
    }
}
