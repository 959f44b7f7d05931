/*
 * Draws a drag-selection box over a page and collects the annotations inside it. attach binds a
 * page view, copies its PDF-to-view matrix and scale, registers with the creation handler and
 * listens to the page editor's annotation provider. Each onSelectionRect callback then sizes the
 * shaded drawable and refills selectedAnnotations. onDraw paints both under the stored matrix
 * while the provider reports a current selection, and onClear deselects and empties the list.
 * onExit unbinds the view and unregisters from the creation handler.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.configuration.theming.AnnotationSelectionStyle
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.utilities.ColorUtils
import com.pspdfkit.internal.utilities.MatrixPointUtils
import com.pspdfkit.internal.utilities.ViewUtils
import com.pspdfkit.internal.views.annotations.AnnotationProviderListener
import com.pspdfkit.internal.views.page.PageEditor
import com.pspdfkit.internal.views.page.PageView
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import kotlin.math.roundToInt

internal class MultiSelectionHandler(private val handler: AnnotationCreationHandler) :
    PageModeHandler,
    AnnotationProviderListener.Listener {

    /**
     * Holds the page's PDF-to-view transformation. attach fills it and onMatrixChanged refreshes
     * it; onDraw and applyThemeColors both depend on it.
     */
    private val drawMatrix = Matrix()
    private var scale = 0f

    private var pageView: PageView? = null
    private var specialModeView: PageView? = null
    private var document: PdfDocument? = null
    private var pageRotation = 0

    /**
     * Holds the annotations found inside the latest selection rect. Each onSelectionRect replaces
     * the contents and onClear empties it.
     */
    private val selectedAnnotations = ArrayList<Annotation>()
    /**
     * Shaded box drawn over the dragged area. Its starting stroke is transparent; applyThemeColors
     * replaces both the stroke and the fill.
     */
    private val selectionDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setStroke(4, Color.TRANSPARENT)
        setColor(0x32000000)
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
        strokeWidth = ViewUtils.dpToPx(handler.editorContext, 2f).toFloat()
    }

    /**
     * Resolved through pageView on every access, so it is null whenever no view is bound.
     */
    private val pageEditor: PageEditor?
        get() = pageView?.pageEditor

    private val tempRect = RectF()
    private val tempTransformedRect = RectF()

    /**
     * Keeps specialModeView and pageView pointing at the same view. Passing null resets the
     * rotation to 0 and the document to null, which is how onExit unbinds.
     */
    private fun bindSpecialModeView(specialModeView: PageView?) {
        this.specialModeView = specialModeView
        pageView = specialModeView
        pageRotation = pageView?.state?.pageRotation ?: 0
        document = pageView?.state?.document
    }

    override fun attach(specialModeView: PageView) {
        bindSpecialModeView(specialModeView)
        pageView?.getPdfToViewTransformation(drawMatrix)
        scale = pageView?.state?.scale ?: 0f

        handler.activateModeHandler(this)
        pageEditor?.annotationProvider?.setListener(this)
    }

    override fun getAnnotationToolVariant(): AnnotationToolVariant = AnnotationToolVariant.defaultVariant()

    override fun onTouchEvent(event: MotionEvent) = false

    fun onEnter(): Boolean {
        clearSelection()
        handler.scheduleModeHandlerRemoval(this)
        return false
    }

    override fun onExit(): Boolean {
        clearSelection()
        bindSpecialModeView(null)
        handler.removeModeHandler(this)
        return false
    }

    fun isPageTouchable() = false

    private fun clearSelection() {
        pageEditor?.annotationProvider?.setListener(null)
    }

    private fun transformRect(rect: RectF): RectF {
        tempTransformedRect.set(rect)
        com.pspdfkit.internal.utilities.RectUtils.normalize(tempTransformedRect)
        return tempTransformedRect
    }

    /**
     * Returns early when no view is bound. The scale is re-read from the view state, which must be
     * non-null here. The matrix is copied only when its values differ.
     */
    fun onMatrixChanged(drawMatrix: Matrix) {
        val pageView = pageView ?: return
        scale = pageView.state!!.scale
        if (this.drawMatrix != drawMatrix) {
            this.drawMatrix.set(drawMatrix)
        }
    }

    /**
     * Gives 15 percent of the border colour's alpha, using integer division. For example, an alpha
     * of 255 gives 15 * 255 / 100 = 38.
     */
    private fun getFillAlpha(configuration: AnnotationSelectionStyle) = 15 * Color.alpha(configuration.borderColor) / 100

    /**
     * Drawing happens only while the provider has a current selection. save and restore stop
     * drawMatrix from leaking into later drawing on the same canvas.
     */
    override fun onDraw(canvas: Canvas) {
        if (pageEditor?.annotationProvider?.currentSelection != null) {
            canvas.save()

            canvas.setMatrix(drawMatrix)
            selectionDrawable.draw(canvas)

            for (annotation in selectedAnnotations) {
                val boundingBox = annotation.getBoundingBox(tempRect)
                boundingBox.inset(-3f, 3f)
                canvas.drawRect(tempRect, strokePaint)
            }

            canvas.restore()
        }
    }

    fun applyThemeConfiguration(themeConfiguration: AnnotationSelectionStyle) {
        applyThemeColors(themeConfiguration)
    }

    private fun applyThemeColors(configuration: AnnotationSelectionStyle) {
        // Scales the width with unmapScale against drawMatrix, the same matrix onDraw draws under.
        // The result is only meaningful once attach or onMatrixChanged has set that matrix.
        val borderWidth = MatrixPointUtils.unmapScale(configuration.borderWidth.toFloat(), drawMatrix)
        selectionDrawable.apply {
            // The drawable takes an integer stroke width, so the scaled width is rounded; the
            // paint keeps the float value.
            setStroke(borderWidth.roundToInt(), configuration.borderColor)
            setColor(ColorUtils.withAlpha(configuration.borderColor, getFillAlpha(configuration)))
        }
        strokePaint.apply {
            color = configuration.borderColor
            strokeWidth = borderWidth
        }
    }

    /**
     * The float rect is truncated to integers, then sort() orders the edges so a drag up or to the
     * left still gives positive bounds. For example, (50.7, 80, 10.2, 20) becomes (10, 20, 50,
     * 80).
     */
    override fun onSelectionRect(rect: RectF) {
        selectedAnnotations.clear()
        val bounds = Rect(
            rect.left.toInt(),
            rect.top.toInt(),
            rect.right.toInt(),
            rect.bottom.toInt(),
        ).apply { sort() }

        selectionDrawable.bounds = bounds
        pageEditor?.let {
            // transformRect returns the shared tempTransformedRect after normalizing it. The
            // lookup therefore must read it before any further call reuses that buffer.
            selectedAnnotations.addAll(it.getAnnotationsInRect(transformRect(rect)))
        }
        // Invalidating the view triggers onDraw so the new box and outlines appear.
        specialModeView?.invalidate()
    }

    override fun onClear() {
        // Deselection runs before the list is cleared because the list itself is the argument.
        pageEditor?.deselectAnnotations(selectedAnnotations)
        selectedAnnotations.clear()
        specialModeView?.invalidate()
    }

    override fun getAnnotationTool(): AnnotationTool = AnnotationTool.ANNOTATION_MULTI_SELECTION
    override fun getAnnotationGroup(): AnnotationGroup = AnnotationGroup.ANNOTATION_MULTI_SELECTION
}
