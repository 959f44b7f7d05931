package com.pspdfkit.internal.views.annotations

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.utilities.getContentSize
import com.pspdfkit.ui.overlay.OverlayLayoutParams
import kotlin.math.ceil

/**
 * Free text annotation editor that uses an overlay view as a background.
 *
 * The overlay view fills the whole editor, while the edit text view is laid out in the edit text rect,
 * rotated according to the annotation rotation.
 */
internal class FreeTextEditOverlayView(
    context: Context,
    document: PdfDocument,
    configuration: PdfConfiguration,
    annotationConfigurationRegistry: AnnotationConfigurationRegistry
) : FreeTextEditViewBase(context, document, configuration, annotationConfigurationRegistry) {

    /**
     * The overlay is the first child, so the edit text added by the base class is drawn over it.
     */
    private val overlayView = AnnotationCreationView(context, configuration, null)
    private val editTextBounds = RectF()
    private val rotationMatrix = Matrix()

    init {
        addView(overlayView)
    }

    override fun updateTransform(pdfToViewTransformation: Matrix, currentZoomScale: Float) {
        super.updateTransform(pdfToViewTransformation, currentZoomScale)

        val editorLayoutParams = layoutParams as OverlayLayoutParams
        val overlayViewLayoutParams = overlayView.layoutParams as OverlayLayoutParams
        // The overlay copies the editor's screen rect before recomputing its page rect, so both
        // views stay aligned to the same page area at every zoom.
        overlayViewLayoutParams.pageRect.screenRect.set(editorLayoutParams.pageRect.screenRect)
        overlayViewLayoutParams.pageRect.updatePageRect(pdfToViewTransformation)
        overlayView.updateTransform(pdfToViewTransformation, currentZoomScale)
    }

    override fun onDetach() {
        super.onDetach()
        overlayView.onDetach()
    }

    override fun layoutEditText() {
        // Without an annotation there is nothing to place, so the current layout is kept.
        val invisibleOverlayViewAnnotation = annotation ?: return
        val rotation = invisibleOverlayViewAnnotation.rotation

        // get the rotated bounding rectangle in view coordinate system
        editTextBounds.set(editTextRect)
        // For a quarter turn the edit text is laid out in the rect rotated about its own center,
        // so a 100x40 rect becomes 40x100 with the same center; 0 and 180 keep the rect as is.
        if (rotation == 90 || rotation == 270) {
            rotationMatrix.setRotate(rotation.toFloat(), editTextRect.centerX(), editTextRect.centerY())
            rotationMatrix.mapRect(editTextBounds, editTextRect)
        }

        with(editTextBounds) { editTextView.layout(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) }
        // The overlay always covers the full editor, independent of the edit text bounds.
        overlayView.layout(0, 0, this.width, this.height)
    }

    override fun onAttach() {
        super.onAttach()
        overlayView.onAttach()
    }

    override fun measureEditText() {
        // The overlay view fills the whole editor.
        overlayView.measure(
            MeasureSpec.makeMeasureSpec(this.measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.EXACTLY)
        )

        // We also need to measure the edit view itself,
        // which we then overlay over the overlay view.
        var width = editTextRect.width()
        var height = editTextRect.height()

        val rotation = annotation?.rotation
        // A null annotation compares unequal to both values, so measuring then uses the unrotated
        // size.
        if (rotation == 90 || rotation == 270) {
            // The view gets rotated, so it's a +- 90deg turn and we transpose height and width.
            width = editTextRect.height()
            height = editTextRect.width()
        }

        // Sizes are rounded up, so a 10.2 px width is measured as 11 and the text is never given
        // less room than the rect.
        editTextView.measure(
            MeasureSpec.makeMeasureSpec(ceil(width.toDouble()).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(ceil(height.toDouble()).toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun recycle() {
        super.recycle()
        overlayView.recycle()
    }

    override fun setAnnotation(annotation: FreeTextAnnotation) {
        super.setAnnotation(annotation)
        overlayView.setAnnotation(annotation)
    }

    override fun updateEditTextRect(annotation: FreeTextAnnotation) {
        // Content size of the annotation, scaled to view scale below.
        val fittedSize = annotation.getContentSize(RectF())
        val textInsets = annotation.textInsets
        // Each inset is multiplied by the page-to-view scale, so an inset of 4 at scale 2 places
        // the text 8 px in from the editor edge.
        val left = if (textInsets.left == 0f) 0f else textInsets.left * pdfToViewScale
        val top = if (textInsets.top == 0f) 0f else textInsets.top * pdfToViewScale

        // The rect spans the content size scaled the same way, starting at the inset offset; right
        // and bottom insets only shrink that content size.
        editTextRect.set(left, top, left + fittedSize.width * pdfToViewScale, top + fittedSize.height * pdfToViewScale)
    }
}
