package com.pspdfkit.internal.views.annotations

import android.graphics.Paint
import android.view.MotionEvent
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.model.PdfRect
import com.pspdfkit.internal.utilities.fitFontSize
import com.pspdfkit.internal.utilities.getBorderInset
import com.pspdfkit.internal.views.annotations.AnnotationResizeView.HandlePosition

/**
 * Views implementing this supply the paint that the helper measures text with when fitting a new
 * font size.
 */
internal interface FontScalingAnnotationView : AnnotationViewListener {

    /**
     * Paint used for font scaling calculations.
     */
    fun getPaintForFontScalingCalculation(): Paint

    object FontScalingHelper {
        /**
         * On resize check if the font needs to get resized too. Will only be true on resize of the
         * bottom right handle, for an annotation with non-empty contents and when the feature
         * is enabled.
         */
        @JvmStatic
        fun shouldScaleFontOnResize(
            view: FontScalingAnnotationView,
            annotation: Annotation,
            mode: ResizeSelectionState,
            configuration: PdfConfiguration,
            event: MotionEvent?
        ): Boolean = !annotation.contents.isNullOrEmpty() &&
            event != null &&
            event.action == MotionEvent.ACTION_MOVE &&
            configuration.selectedAnnotationFontScalingOnResizeEnabled &&
            mode.editModeHandle.scaleHandle == HandlePosition.BOTTOM_RIGHT

        /**
         * Change the font size according to the new bounding box.
         */
        @JvmStatic
        fun updateFontSizeForBounds(
            view: FontScalingAnnotationView,
            annotation: Annotation,
            oldBoundingBox: PdfRect,
            newBoundingBox: PdfRect
        ) {
            // Change font size only for non-empty free text annotations.
            val annotationContents = annotation.contents.takeIf { !it.isNullOrEmpty() }
            // Only free text annotations with some text carry a font size to fit; all others
            // return unchanged.
            if (annotationContents == null || annotation !is FreeTextAnnotation) {
                return
            }

            // Change font size only if the size has changed.
            if (oldBoundingBox.width != newBoundingBox.width ||
                oldBoundingBox.height != newBoundingBox.height
            ) {
                // The inset applies on both sides, so it is doubled before it is subtracted from
                // each dimension.
                val borderInset = annotation.getBorderInset() * 2
                annotation.textSize = fitFontSize(
                    annotationContents,
                    view.getPaintForFontScalingCalculation(),
                    newBoundingBox.width - borderInset,
                    newBoundingBox.height - borderInset,
                    true,
                    true,
                    false
                )
            }
        }
    }
}
