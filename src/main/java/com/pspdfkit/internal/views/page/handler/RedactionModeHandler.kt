/*
 * Handles the redaction tool, steered by whether a touch-down lands on an existing annotation. On
 * a miss, updateAnnotation maps the dragged screen rect into page coordinates and uses it as the
 * annotation's bounds and only rect. On a hit, the base class's update runs instead.
 * createAnnotation starts an empty, styled RedactionAnnotation, and finishEditing removes a
 * pending annotation that fails the size check.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.RectF
import com.pspdfkit.annotations.BaseRectsAnnotation
import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.utilities.MatrixPointUtils
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class RedactionModeHandler(handler: AnnotationCreationHandler, toolVariant: AnnotationToolVariant) : BaseModeHandler(handler, toolVariant) {

    /**
     * Recomputed on every touch-down. It is read by updateAnnotation, canSelect,
     * isTouchInsideAnnotation and isAnnotationValid.
     */
    private var touchHitsAnnotation = false
    private var selectionEnabled = false

    companion object {}

    override fun getAnnotationTool(): AnnotationTool {
        return AnnotationTool.REDACTION
    }

    override fun updateAnnotation(annotation: BaseRectsAnnotation, selectedTextRects: List<RectF>, selectedScreenRect: RectF) {
        if (touchHitsAnnotation) {
            super.updateAnnotation(annotation, selectedTextRects, selectedScreenRect)
        } else {
            val pageView = pageView ?: return
            // Passing null asks the page view for a fresh matrix. The screen rect is then mapped
            // back through this PDF-to-view transformation into page coordinates.
            val m = pageView.getPdfToViewTransformation(null)
            val transferredRect = RectF()
            MatrixPointUtils.unmapRectTo(selectedScreenRect, transferredRect, m)
            // The same RectF serves as both the bounding box and the single entry in rects.
            annotation.boundingBox = transferredRect
            annotation.rects = listOf(transferredRect)
        }
    }

    /**
     * selectedTextRects is not used. The annotation starts with no rects, and updateAnnotation
     * fills them in later.
     */
    override fun createAnnotation(selectedTextRects: List<RectF>): BaseRectsAnnotation? {
        val annotation = RedactionAnnotation(pageIndex, emptyList())
        annotation.setColor(annotationProperties.color)
        annotation.setFillColor(annotationProperties.fillColor)
        annotation.setOutlineColor(annotationProperties.outlineColor)
        annotation.setOverlayText(annotationProperties.overlayText)
        annotation.setRepeatOverlayText(annotationProperties.repeatOverlayText)
        annotation.setRepeatOverlayText(annotationProperties.repeatOverlayText)

        return annotation
    }

    override fun isEraserSupported(): Boolean {
        return false
    }

    override fun finishEditing() {
        pendingAnnotation?.let {
            // This return sits inside an inline let, so it exits finishEditing entirely. When a
            // pending annotation exists but no document is bound, super.finishEditing is skipped.
            val document = document ?: return

            if (!isAnnotationValid(it)) {
                // Remove the currently-edited annotation from the document if it's invalid.
                CoroutineScope(Dispatchers.Main).launch {
                    document.annotationProvider.removeAnnotationFromPage(it)
                }
                // Cleared immediately, before the base finishEditing runs, while the actual
                // removal is posted to the main dispatcher.
                pendingAnnotation = null
            }
        }
        super.finishEditing()
    }

    override fun getAnnotationType(): AnnotationGroup {
        return AnnotationGroup.REDACTION_ANNOTATION
    }

    override fun isSelectionEnabled(): Boolean {
        return selectionEnabled
    }

    /**
     * The annotation is valid in any of three cases: its bounding box exceeds 20 in both width and
     * height; the gesture began on an annotation and rects is non-empty; or any single rect
     * exceeds 20 on both sides. For example, a 30 by 10 box with one matching rect and no hit is
     * invalid.
     */
    override fun isAnnotationValid(annotation: BaseRectsAnnotation): Boolean {
        val minDistance = 20f
        var isValid = false
        when {
            (abs(annotation.boundingBox.width()) > minDistance && abs(annotation.boundingBox.height()) > minDistance) -> isValid = true
            touchHitsAnnotation && !annotation.rects.isEmpty() -> isValid = true
            annotation.rects.any { (abs(it.width()) > minDistance && abs(it.height()) > minDistance) } -> isValid = true
        }
        return isValid
    }

    override fun onTouchDown(touchRect: RectF) {
        touchHitsAnnotation = hitsExistingAnnotation(touchRect)
    }

    override fun canSelect(): Boolean {
        return !touchHitsAnnotation
    }

    override fun isTouchInsideAnnotation(): Boolean {
        return touchHitsAnnotation
    }

    /**
     * Returns false when no document or page view is bound. Otherwise it maps the touch rect into
     * page coordinates and asks the document for annotations on this page inside it.
     */
    private fun hitsExistingAnnotation(touchRect: RectF): Boolean {
        val document = document ?: return false
        val pageView = pageView ?: return false
        val m = pageView.getPdfToViewTransformation(null)
        val transferredRect = RectF()
        MatrixPointUtils.unmapRectTo(touchRect, transferredRect, m)
        return !document.findAnnotationsInRect(pageIndex, transferredRect, true, false).isEmpty()
    }
}
