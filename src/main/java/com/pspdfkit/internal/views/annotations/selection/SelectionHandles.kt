/*
 * Static helpers shared by selection code: corner and edge-centre handle lists, both ordered
 * clockwise from the top, a page-rotation-to-index mapping, and content size derived from an
 * annotation's bounding box.
 */
package com.pspdfkit.internal.views.annotations.selection

import android.graphics.RectF
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.views.annotations.AnnotationResizeView.HandlePosition

class SelectionHandles {

    companion object {

        val cornerHandles: List<HandlePosition> = listOf(
            HandlePosition.TOP_LEFT,
            HandlePosition.TOP_RIGHT,
            HandlePosition.BOTTOM_RIGHT,
            HandlePosition.BOTTOM_LEFT
        )

        val centerHandles: List<HandlePosition> = listOf(
            HandlePosition.TOP_CENTER,
            HandlePosition.CENTER_RIGHT,
            HandlePosition.BOTTOM_CENTER,
            HandlePosition.CENTER_LEFT
        )

        /**
         * Index by which the corner list is shifted for a page rotation; values other than 90, 180
         * and 270 give 0.
         */
        fun rotationToIndex(pageRotation: Int): Int = when (pageRotation) {
            270 -> 1
            180 -> 2
            90 -> 3
            else -> 0
        }

        fun getRotatedBounds(annotation: Annotation): RectF {
            val boundingBox = annotation.boundingBox
            boundingBox.sort()

            // Example: a 100x40 box with rotation 0 on a page at 90° swaps to 40x100; other sums
            // keep the box unswapped.
            val rotation = (annotation.internal.rotation + annotation.internal.pageRotation) % 360
            val width: Float
            val height: Float
            if (rotation == 90 || rotation == 270) {
                width = boundingBox.height()
                height = boundingBox.width()
            } else {
                width = boundingBox.width()
                height = boundingBox.height()
            }
            return RectF(0f, 0f, width, height)
        }
    }
}
