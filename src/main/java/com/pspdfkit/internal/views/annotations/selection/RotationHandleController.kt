/*
 * Computes rotation geometry for a single selected annotation inside the selection layout it is
 * given. It keeps the selected views, a selection size fitted to the on-screen child box, and the
 * angles of a rotation drag in progress. A caller sets the views, feeds touch events to
 * onRotationTouch while dragging, then calls commitRotation to write the angle into the
 * annotation. Between those calls, updateScaleHandleCenters and drawBoundingBox place the handles
 * and outline from the same rotated-corner geometry. The three angle fields are NaN whenever no
 * drag is in progress, so angle reads then fall back to the annotation's stored rotation.
 */
package com.pspdfkit.internal.views.annotations.selection

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.internal.utilities.GeometryUtils
import com.pspdfkit.internal.views.annotations.AnnotationResizeView
import com.pspdfkit.internal.views.annotations.AnnotationResizeView.HandlePosition
import com.pspdfkit.internal.views.annotations.AnnotationView
import com.pspdfkit.internal.views.annotations.RenderNotifyingAnnotationView
import com.pspdfkit.utils.Size
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@Suppress("NAME_SHADOWING")
internal class RotationHandleController(private val annotationSelectionLayout: AnnotationResizeView) {

    companion object

    /**
     * Handle radius in pixels, added to half sizes so handles sit outside the selection; it stays
     * zero until setScaleHandleConfig is called.
     */
    private var scaleHandleRadius: Int = 0
    /**
     * Reused output buffer for getChildBoundingBox, so computing the fitted size does not allocate
     * a Rect each time.
     */
    private val childBounds = Rect()
    private var rotationAffectsScaleHandles = true
    private val viewBounds = Rect()
    /**
     * Used only to test whether the annotation has a content size; its contents are never read
     * here.
     */
    private val contentSizeBuffer = RectF()
    private val scratchContentSize = RectF()
    
    private var selectedViews: List<AnnotationView<Annotation>> = emptyList()
    
    /**
     * Angle of the drag in progress in radians; NaN means no drag, and getCurrentRotationRadians
     * then reads the annotation instead.
     */
    private var currentRotationRadians: Double = Double.NaN
    private var startRotationRadians: Double = Double.NaN
    private var startTouchAngleRadians: Double = Double.NaN
    
    /**
     * Only width and height are used, with the origin kept at zero; it is empty after
     * clearSelection.
     */
    private var selectionBounds = RectF(0f, 0f, 0f, 0f)

    /**
     * Shrinks the content size so that, once rotated, it fits the child's on-screen box. Example:
     * content 100x50 at 90 degrees has a rotated box of 50x100; a child box of 25x50 gives scale
     * min(0.5, 0.5) = 0.5, so the result is 50x25. Callers copy the result with set rather than
     * keep the returned object.
     */
    private fun computeScaledSelectionBounds(annotationView: AnnotationView<*>): RectF {
        val annotation = annotationView.annotation ?: 
            throw IllegalArgumentException("annotationView isn't bound to an annotation.")
        
        val bounds: RectF = getContentSizeOrDefault(annotation)
        bounds.sort()

        // This local shadows the field of the same name, which only serves as the output buffer.
        val childBounds = annotationSelectionLayout.getChildBoundingBox(annotationView.contentView, this.childBounds)
        childBounds.sort()

        val rotatedSize = GeometryUtils.getRotatedBoundingSize(
            Size(bounds.width(), bounds.height()),
            annotation.internal.rotation.toFloat() + getPageRotation(annotation)
        )

        // Taking the smaller ratio keeps the rotated content inside the child box on both axes.
        val scale = min(
            childBounds.width() / rotatedSize.width,
            childBounds.height() / rotatedSize.height
        )

        bounds.set(0f, 0f, bounds.width() * scale, bounds.height() * scale)
        return bounds
    }

    fun setScaleHandleConfig(scaleHandleRadius: Int, rotationAffectsScaleHandles: Boolean) {
        this.scaleHandleRadius = scaleHandleRadius
        this.rotationAffectsScaleHandles = rotationAffectsScaleHandles
    }

    fun isRotationSupported(): Boolean {
        return selectedViews.size == 1 && selectedViews[0].annotation?.isUiRotationSupported == true
    }

    /**
     * Rotation handle distance beyond the selection edge, six handle radii, for example 60 px when
     * the radius is 10.
     */
    private val rotateHandleOffset: Int
        get() = if (isRotationSupported()) (6f * scaleHandleRadius).toInt() else 0

    private fun getCurrentRotationRadians(annotation: Annotation): Double {
        return if (currentRotationRadians.isNaN()) {
            Math.toRadians(annotation.internal.rotation.toDouble())
        } else {
            currentRotationRadians
        }
    }

    /**
     * Bounds and initial handle rotation are set up only for a single view; with several views the
     * previous selectionBounds stays as it was.
     */
    fun setSelectedViews(selectedViews: Array<AnnotationView<Annotation>>) {
        this.selectedViews = selectedViews.toList()
        if (selectedViews.size == 1) {
            selectionBounds.set(computeScaledSelectionBounds(selectedViews[0]))
            applyInitialRotation(selectedViews[0])
        }
    }

    private fun applyInitialRotation(annotationView: AnnotationView<*>) {
        val annotation = annotationView.annotation 
            ?: throw IllegalArgumentException("annotationView isn't bound to an annotation.")
        
        // The drawable starts at the stored angle, and the drag delta starts at zero, so handles
        // match the annotation before any touch.
        annotationSelectionLayout.scaleHandleDrawableInitialRotation = annotation.internal.rotation.toFloat()
        annotationSelectionLayout.scaleHandleDrawableRotation = 0f
    }

    // Corners of the rotated selection, pushed outwards by the scale handle radius.
    private fun getHandlePoints(annotationView: AnnotationView<*>): List<PointF> {
        val annotation = annotationView.annotation 
            ?: throw IllegalArgumentException("annotationView isn't bound to an annotation.")

        val centerX = annotationSelectionLayout.width / 2
        val centerY = annotationSelectionLayout.height / 2

        val fixedRotation = getCurrentRotationRadians(annotation)
        val rotation = Math.toRadians(getPageRotation(annotation).toDouble()) + fixedRotation
        val selectionBounds = selectionBounds

        // Distance from the centre to a corner of the selection grown by the handle radius.
        // Example: 100x50 with radius 10 gives sqrt(60² + 35²) ≈ 69.5.
        val distance = sqrt(
            (selectionBounds.width() / 2.0 + scaleHandleRadius).pow(2.0) +
                (selectionBounds.height() / 2.0 + scaleHandleRadius).pow(2.0)
        )
        val angle = atan2(
            selectionBounds.height() / 2.0 + scaleHandleRadius,
            selectionBounds.width() / 2.0 + scaleHandleRadius
        )

        // With rotation 0 and y pointing down, the four points come out top-left, top-right,
        // bottom-right, bottom-left. The last two are the first two mirrored through the centre.
        val offsetX1 = (distance * cos(rotation - Math.PI + angle)).toFloat()
        val offsetY1 = (distance * sin(rotation - Math.PI + angle)).toFloat()

        val offsetX2 = (distance * cos(rotation - angle)).toFloat()
        val offsetY2 = (distance * sin(rotation - angle)).toFloat()

        return listOf(
            PointF(centerX + offsetX1, centerY + offsetY1),
            PointF(centerX + offsetX2, centerY + offsetY2),
            PointF(centerX - offsetX1, centerY - offsetY1),
            PointF(centerX - offsetX2, centerY - offsetY2)
        )
    }

    fun clearSelection() {
        selectedViews = emptyList()
        selectionBounds.setEmpty()
    }

    private fun getPageRotation(annotation: Annotation): Int {
        return annotation.internal.pageRotation
    }

    /**
     * The drag angle is the touch's angle around the layout centre. Each event rotates by how far
     * that angle has turned since ACTION_DOWN, so a move must be preceded by a down. Otherwise the
     * start fields are NaN and so is the result.
     */
    fun onRotationTouch(event: MotionEvent?) {
        if (event == null || !isRotationSupported()) {
            return
        }

        val bounds = viewBounds
        bounds.set(
            annotationSelectionLayout.left,
            annotationSelectionLayout.top,
            annotationSelectionLayout.right,
            annotationSelectionLayout.bottom
        )

        val center = Point(bounds.centerX(), bounds.centerY())
        val deltaX = (event.x - center.x).toDouble()
        val deltaY = (event.y - center.y).toDouble()
        val angle = atan2(deltaY, deltaX)

        val annotationView = selectedViews[0]
        val annotation = annotationView.annotation ?: return

        if (event.action == MotionEvent.ACTION_DOWN) {
            startRotationRadians = Math.toRadians(annotation.internal.rotation.toDouble())
            startTouchAngleRadians = angle
        }

        // Example: stored rotation 30°, finger goes down right of the centre (0 rad) and moves
        // below it (π/2 with y down), giving 30° + 90° = 120°.
        currentRotationRadians = (angle - startTouchAngleRadians) + startRotationRadians
        val currentRadians = currentRotationRadians

        // Gives the annotation an explicit content size from its rotated bounds when it has none,
        // before its view is rotated.
        if (annotation.internal.getContentSize(contentSizeBuffer) === null) {
            annotation.setContentSize(getContentSizeOrDefault(annotation), true)
        }

        // Only the delta since the drag began is applied as view rotation, because the content is
        // already drawn at its stored angle; in the example above this is 90°.
        val angleDegrees = Math.toDegrees(currentRadians - startRotationRadians).toFloat()
        annotationView.contentView.rotation = angleDegrees
        if (rotationAffectsScaleHandles) {
            annotationSelectionLayout.scaleHandleDrawableRotation = angleDegrees
        }
        annotationSelectionLayout.refreshScaleHandles()
        annotationSelectionLayout.invalidate()

        // The child box changes as the view turns, so the fitted size is recomputed after each
        // event.
        selectionBounds.set(computeScaledSelectionBounds(annotationView))
    }

    fun refreshSelectionBounds() {
        if (selectedViews.size == 1) {
            selectionBounds.set(computeScaledSelectionBounds(selectedViews[0]))
        }
    }

    /**
     * Returns false when no drag happened since the last commit. Otherwise it writes the drag
     * angle in whole degrees, truncated (45.9° becomes 45), and resets the drag state.
     */
    fun <T : Annotation> commitRotation(child: AnnotationView<T>): Boolean {
        if (currentRotationRadians.isNaN()) {
            return false
        }

        val annotation = child.annotation ?: return false
        val bounds = getContentSizeOrDefault(annotation)
        bounds.sort()

        val boundingBox = annotation.boundingBox
        boundingBox.sort()

        // Scale is measured with the rotation still stored, before the new angle is written below,
        // and is passed to adjustBoundsForRotation.
        val rotatedSize = GeometryUtils.getRotatedBoundingSize(
            Size(bounds.width(), bounds.height()),
            annotation.internal.rotation.toFloat() + getPageRotation(annotation)
        )

        val scale = min(
            boundingBox.width() / rotatedSize.width,
            boundingBox.height() / rotatedSize.height
        )

        // Free text takes its rotation through its own setter, and its bounds are not adjusted
        // with the scale here.
        if (annotation.type == AnnotationType.FREETEXT) {
            (annotation as FreeTextAnnotation).rotation = Math.toDegrees(currentRotationRadians).toInt()
        } else {
            annotation.internal.rotation = Math.toDegrees(currentRotationRadians).toInt()
            annotation.internal.adjustBoundsForRotation(scale)
        }

        // The committed angle becomes the drawable's base angle and the drag delta returns to
        // zero, so the handles keep their on-screen angle.
        if (rotationAffectsScaleHandles) {
            annotationSelectionLayout.scaleHandleDrawableInitialRotation = Math.toDegrees(currentRotationRadians).toFloat()
            annotationSelectionLayout.scaleHandleDrawableRotation = 0f
        }
        
        // For views that render asynchronously, the temporary view rotation stays until the
        // rendering arrives, and the listener then removes itself. Other views drop the rotation
        // at once.
        if (child is RenderNotifyingAnnotationView) {
            val renderNotifyingAnnotationView = child as RenderNotifyingAnnotationView
            renderNotifyingAnnotationView.refreshBoundingBoxAfterRendering = true
            renderNotifyingAnnotationView.setOnRenderedListener {
                // Once the rotated content is rendered, the temporary view rotation is no longer needed.
                (child as View).rotation = 0f
                renderNotifyingAnnotationView.refreshBoundingBoxAfterRendering = false
                renderNotifyingAnnotationView.setOnRenderedListener(null)
            }
        } else {
            child.contentView.rotation = 0f
        }

        child.notifyRotationCommitted()
        // Back to NaN so later geometry reads the committed annotation rotation instead of the
        // finished drag.
        currentRotationRadians = Double.NaN
        startRotationRadians = Double.NaN
        startTouchAngleRadians = Double.NaN
        
        return true
    }

    /**
     * Fills existing Point entries in place; positions missing from the map are skipped. Does
     * nothing unless exactly one rotation-capable view is selected.
     */
    fun updateScaleHandleCenters(scaleHandleCenters: Map<HandlePosition, Point>) {
        if (!isRotationSupported()) {
            return
        }

        val centerX = annotationSelectionLayout.measuredWidth / 2
        val centerY = annotationSelectionLayout.measuredHeight / 2

        val annotationView = selectedViews[0]
        val annotation = annotationView.annotation 
            ?: return

        val currentRadians = getCurrentRotationRadians(annotation)
        val pageRotation = getPageRotation(annotation)
        val bounds = selectionBounds

        val fixedWidth = bounds.width()
        val fixedHeight = bounds.height()

        val effectiveWidth: Float
        val effectiveHeight: Float
        // When no flip is needed, width and height are swapped, so the up-pointing offsets below
        // use the selection height.
        if (annotation.internal.needsFlippedContentSize()) {
            effectiveWidth = fixedWidth
            effectiveHeight = fixedHeight
        } else {
            effectiveWidth = fixedHeight
            effectiveHeight = fixedWidth
        }

        // Rotation handle sits above the centre along the rotated up direction. Example: angle 0,
        // radius 10, height 50 gives cos(-π/2) = 0 and sin = -1, so 60 + 25 = 85 px straight up.
        val offsetX: Double = cos(currentRadians - PI / 2) * (rotateHandleOffset + effectiveWidth / 2)
        val offsetY: Double = sin(currentRadians - PI / 2) * (rotateHandleOffset + effectiveWidth / 2)
        
        scaleHandleCenters[HandlePosition.ROTATION]?.set((centerX + offsetX).toInt(), (centerY + offsetY).toInt())

        val handlePoints = getHandlePoints(annotationView)

        // Free text handles follow the rotated corners themselves, with the corner list shifted by
        // the page rotation index. For example, a page at 180° maps TOP_LEFT to the third corner.
        if (annotation is FreeTextAnnotation) {
            val index = SelectionHandles.rotationToIndex(pageRotation)
            scaleHandleCenters[HandlePosition.TOP_LEFT]?.set(handlePoints[index % 4].x.toInt(), handlePoints[index % 4].y.toInt())
            scaleHandleCenters[HandlePosition.TOP_RIGHT]?.set(handlePoints[(index + 1) % 4].x.toInt(), handlePoints[(index + 1) % 4].y.toInt())
            scaleHandleCenters[HandlePosition.BOTTOM_RIGHT]?.set(handlePoints[(index + 2) % 4].x.toInt(), handlePoints[(index + 2) % 4].y.toInt())
            scaleHandleCenters[HandlePosition.BOTTOM_LEFT]?.set(handlePoints[(index + 3) % 4].x.toInt(), handlePoints[(index + 3) % 4].y.toInt())
        } else {
            // Other annotations get corner handles on the axis-aligned box enclosing the four
            // rotated corners.
            var top = handlePoints[0].y
            var left = handlePoints[0].x
            var right = handlePoints[0].x
            var bottom = handlePoints[0].y

            for (point in handlePoints) {
                left = min(point.x, left)
                top = min(point.y, top)
                right = max(point.x, right)
                bottom = max(point.y, bottom)
            }

            scaleHandleCenters[HandlePosition.TOP_LEFT]?.set(left.toInt(), top.toInt())
            scaleHandleCenters[HandlePosition.TOP_RIGHT]?.set(right.toInt(), top.toInt())
            scaleHandleCenters[HandlePosition.BOTTOM_LEFT]?.set(left.toInt(), bottom.toInt())
            scaleHandleCenters[HandlePosition.BOTTOM_RIGHT]?.set(right.toInt(), bottom.toInt())
        }

        // Edge-centre handles sit one handle radius beyond each edge along the rotated axes: top
        // and bottom on the up axis, left and right on the sideways axis.
        val deltaX: Double = cos(currentRadians - PI / 2) * (scaleHandleRadius + effectiveWidth / 2)
        val deltaY: Double = sin(currentRadians - PI / 2) * (scaleHandleRadius + effectiveWidth / 2)
        scaleHandleCenters[HandlePosition.TOP_CENTER]?.set((centerX + deltaX).toInt(), (centerY + deltaY).toInt())
        scaleHandleCenters[HandlePosition.BOTTOM_CENTER]?.set((centerX - deltaX).toInt(), (centerY - deltaY).toInt())

        val horizontalDeltaX: Double = cos(currentRadians) * (scaleHandleRadius + effectiveHeight / 2)
        val horizontalDeltaY: Double = sin(currentRadians) * (scaleHandleRadius + effectiveHeight / 2)
        scaleHandleCenters[HandlePosition.CENTER_LEFT]?.set((centerX - horizontalDeltaX).toInt(), (centerY - horizontalDeltaY).toInt())
        scaleHandleCenters[HandlePosition.CENTER_RIGHT]?.set((centerX + horizontalDeltaX).toInt(), (centerY + horizontalDeltaY).toInt())
    }

    fun drawBoundingBox(canvas: Canvas, boundingBoxPaint: Paint) {
        if (!isRotationSupported()) {
            return
        }

        val points = getHandlePoints(selectedViews[0])
        // Point i joins to point i + 1, and the last joins back to the first, closing the
        // four-sided outline.
        for (i in points.indices) {
            val start = points[i % points.size]
            val end = points[(i + 1) % points.size]

            canvas.drawLine(start.x, start.y, end.x, end.y, boundingBoxPaint)
        }
    }

    /**
     * Writes the unrotated selection rectangle grown by the handle radius on every side. Example:
     * 100x50 selection, radius 10, layout 200x200 gives about (40, 65, 160, 135).
     */
    fun getRotationHandleBounds(out: Rect, annotationSelectionLayoutWidth: Int, annotationSelectionLayoutHeight: Int) {
        val centerX = annotationSelectionLayoutWidth / 2
        val centerY = annotationSelectionLayoutHeight / 2

        val selectionBounds = selectionBounds

        val distance = sqrt(
            (selectionBounds.width() / 2.0 + scaleHandleRadius).pow(2.0) +
                (selectionBounds.height() / 2.0 + scaleHandleRadius).pow(2.0)
        )
        val angle = atan2(
            selectionBounds.height() / 2.0 + scaleHandleRadius,
            selectionBounds.width() / 2.0 + scaleHandleRadius
        )

        // With no rotation term, cos and sin of angle minus π are just minus the grown half-width
        // and minus the grown half-height.
        val offsetX = (distance * cos(-Math.PI + angle)).toInt()
        val offsetY = (distance * sin(-Math.PI + angle)).toInt()

        out.set(centerX + offsetX, centerY + offsetY, centerX - offsetX, centerY - offsetY)
    }

    /**
     * Falls back to the rotated bounding box when the annotation reports no content size.
     */
    private fun getContentSizeOrDefault(annotation: Annotation): RectF {
        val contentSize = annotation.internal.getContentSize(scratchContentSize)
        return contentSize ?: SelectionHandles.getRotatedBounds(annotation)
    }
}
