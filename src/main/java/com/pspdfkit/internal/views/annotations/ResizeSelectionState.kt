/*
 * Captures, at the start of a drag on the selection's resize UI, which handle was touched and
 * which edges of the selection box stay fixed, plus a snapshot of each annotation's bounding box
 * and minimum size keyed by object number. The companion factories choose the lock flags from the
 * touched handle, and the init block fills the snapshot map from the annotation list. Only
 * createForScaleHandle passes annotations, so states from the other factories and the public
 * constructor return null from both getters. The viewScaleX and viewScaleY values are mutable
 * fields that start at zero and are set by callers.
 */
package com.pspdfkit.internal.views.annotations

import android.graphics.RectF
import android.util.SparseArray
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.views.annotations.AnnotationResizeView.HandlePosition
import com.pspdfkit.utils.Size

/**
 * Holds the resize UI selection state for the selected annotations.
 */
internal class ResizeSelectionState private constructor(
    val editModeHandle: EditModeHandle,
    val isLockTop: Boolean,
    val isLockRight: Boolean,
    val isLockLeft: Boolean,
    val isLockBottom: Boolean,
    val selectionBoundingBox: RectF,
    private val annotations: List<Annotation>
) {

    /**
     * Wrapper class for keeping state of appropriate annotation data
     *
     * @param originalBoundingBox : Holds an annotation bounding box at the moment of selection
     * @param minSizeForResizing : Holds a minimum size that an annotation can apply
     */
    class AnnotationBounds(val originalBoundingBox: RectF, val minSizeForResizing: Size)

    /**
     * True when a scale handle is set or the edit handle index differs from -1, so a state from
     * createEmpty is inactive.
     */
    val isEditHandleActive: Boolean get() = editModeHandle.scaleHandle != null || editModeHandle.editHandle != -1

    /**
     * Keys are object numbers, so two annotations sharing a number keep only the entry put last.
     */
    private val boundsByObjectNumber = SparseArray<AnnotationBounds>()

    /**
     * Both scales start at 0 and nothing in this class assigns them.
     */
    var viewScaleX = 0f
    var viewScaleY = 0f

    private constructor(
        isLockTop: Boolean,
        isLockRight: Boolean,
        isLockLeft: Boolean,
        isLockBottom: Boolean,
        selectionBoundingBox: RectF,
        annotations: List<Annotation>
    ) :
        this(EditModeHandle(), isLockTop, isLockRight, isLockLeft, isLockBottom, selectionBoundingBox, annotations) {}

    private constructor(
        touchedScaleHandle: HandlePosition?,
        isLockTop: Boolean,
        isLockRight: Boolean,
        isLockLeft: Boolean,
        isLockBottom: Boolean,
        selectionBoundingBox: RectF,
        annotations: List<Annotation>
    ) :
        this(EditModeHandle(touchedScaleHandle), isLockTop, isLockRight, isLockLeft, isLockBottom, selectionBoundingBox, annotations) {}

    constructor(
        editHandleIndex: Int,
        isLockTop: Boolean,
        isLockRight: Boolean,
        isLockLeft: Boolean,
        isLockBottom: Boolean,
        selectionBoundingBox: RectF
    ) :
        this(EditModeHandle(editHandle = editHandleIndex), isLockTop, isLockRight, isLockLeft, isLockBottom, selectionBoundingBox, emptyList()) {}

    /**
     * Returns the minimum size that the annotation can have.
     */
    fun getMinSizeForResizing(annotation: Annotation): Size? = boundsByObjectNumber[annotation.objectNumber]?.minSizeForResizing

    /**
     * Returns the bounding box the annotation had before resizing / moving has started.
     */
    fun getOriginalBoundingBox(annotation: Annotation): RectF? = boundsByObjectNumber[annotation.objectNumber]?.originalBoundingBox

    /**
     * Only the lock flags and the handle are compared, so two states for the same handle with
     * different selection boxes, annotations or view scales are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ResizeSelectionState) return false
        return other.isLockBottom == isLockBottom &&
            other.isLockLeft == isLockLeft &&
            other.isLockRight == isLockRight &&
            other.isLockTop == isLockTop && other.editModeHandle == editModeHandle
    }

    companion object {
        /**
         * Constructor flags go in the order top, right, left, bottom. Edges named by the handle
         * stay free and the others are locked. For example, TOP_LEFT leaves top and left free and
         * locks right and bottom, CENTER_LEFT frees only the left edge, and ROTATION locks
         * nothing.
         */
        fun createForScaleHandle(touchedScaleHandle: HandlePosition, selectionBoundingBox: RectF, annotations: List<Annotation>): ResizeSelectionState {
            when (touchedScaleHandle) {
                HandlePosition.ROTATION -> {
                    return ResizeSelectionState(touchedScaleHandle, false, false, false, false, selectionBoundingBox, annotations)
                }
                HandlePosition.TOP_LEFT -> {
                    return ResizeSelectionState(touchedScaleHandle, false, true, false, true, selectionBoundingBox, annotations)
                }
                HandlePosition.TOP_CENTER -> {
                    return ResizeSelectionState(touchedScaleHandle, false, true, true, true, selectionBoundingBox, annotations)
                }
                HandlePosition.TOP_RIGHT -> {
                    return ResizeSelectionState(touchedScaleHandle, false, false, true, true, selectionBoundingBox, annotations)
                }
                HandlePosition.CENTER_LEFT -> {
                    return ResizeSelectionState(touchedScaleHandle, true, true, false, true, selectionBoundingBox, annotations)
                }
                HandlePosition.CENTER_RIGHT -> {
                    return ResizeSelectionState(touchedScaleHandle, true, false, true, true, selectionBoundingBox, annotations)
                }
                HandlePosition.BOTTOM_LEFT -> {
                    return ResizeSelectionState(touchedScaleHandle, true, true, false, false, selectionBoundingBox, annotations)
                }
                HandlePosition.BOTTOM_CENTER -> {
                    return ResizeSelectionState(touchedScaleHandle, true, true, true, false, selectionBoundingBox, annotations)
                }
                HandlePosition.BOTTOM_RIGHT -> {
                    return ResizeSelectionState(touchedScaleHandle, true, false, true, false, selectionBoundingBox, annotations)
                }
            }
        }

        /**
         * The selection box is empty, every lock is off and no annotations are recorded, so only
         * the edit handle index carries information.
         */
        fun createForEditHandle(editHandleIndex: Int): ResizeSelectionState {
            return ResizeSelectionState(editHandleIndex, false, false, false, false, RectF())
        }

        /**
         * With no scale handle and an edit index of -1, this state reports isEditHandleActive as
         * false.
         */
        fun createEmpty(): ResizeSelectionState {
            return ResizeSelectionState(false, false, false, false, RectF(), emptyList())
        }

        /**
         * The caller's RectF is sorted in place, so it is modified by this call. Each minimum
         * dimension is capped at the box's current size. For example, a minimum of 20x20 with a
         * 10x40 box gives 10x20, so the result never exceeds the annotation's present extent.
         */
        fun calculateMinimumSize(annotation: Annotation, bbox: RectF): Size {
            // Ensure bounding box is correctly oriented before we start resizing.
            bbox.sort()
            val minSize: Size = annotation.minimumSize
            val minimalWidth = if (minSize.width > bbox.width()) bbox.width() else minSize.width
            val minimalHeight = if (minSize.height > bbox.height()) bbox.height() else minSize.height
            return Size(minimalWidth, minimalHeight)
        }
    }

    init {
        for (annotation in annotations) {
            val boundingBox = annotation.boundingBox
            // Copy is taken before the minimum size calculation sorts the bounding box.
            val originalBoundingBox = RectF(boundingBox)
            val minSizeForResizing = calculateMinimumSize(annotation, boundingBox)
            // The map stores the unsorted copy as the original box and the minimum size computed
            // from the sorted box.
            boundsByObjectNumber.put(annotation.objectNumber, AnnotationBounds(originalBoundingBox, minSizeForResizing))
        }
    }
}
