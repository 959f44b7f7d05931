/*
 * Snaps touch points to targets found by a native snapper built for one document page, converting
 * between view and PDF coordinates with the page's current transformation. The constructor throws
 * if the page cannot be loaded. Snapping stays disabled until updateMatrix is called with the
 * PDF-to-view matrix, because the threshold starts at zero. snapViewPoint unmaps a view point into
 * PDF space, hands it to snapPdfPoint, and maps the result back to view space.
 */
package com.pspdfkit.internal.views.page.handler.utils

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import com.pspdfkit.R
import com.pspdfkit.internal.jni.NativePDFSnapper
import com.pspdfkit.internal.jni.NativeSnapPointType
import com.pspdfkit.internal.jni.NativeSnapperConfiguration
import com.pspdfkit.internal.model.InternalDocument
import com.pspdfkit.internal.utilities.MatrixPointUtils
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import java.util.EnumSet

/** Internal utility to set up snapping for measurements in the form of [NativePDFSnapper]. */
internal class MeasurementSnapper(context: Context, pageIndex: Int, document: InternalDocument, private var pdfToViewTransformation: Matrix, private val pspdfKitPreferences: PSPDFKitPreferences = PSPDFKitPreferences.get(context)) {
    /**
     * Threshold in screen pixels; updateMatrix converts it into PDF units for the native snapper.
     */
    private val snapThreshold = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_threshold)
    /**
     * Stays at zero until the first updateMatrix call, which keeps isSnappingEnabled false.
     */
    private var viewSnapThreshold = 0f
    private val snapper: NativePDFSnapper

    init {
        // A missing page fails construction with IllegalStateException, so no instance exists
        // without a native snapper.
        val page = document.nativeDocument.getPage(pageIndex)
        if (page == null) {
            throw IllegalStateException("Measurement snapper could not get page $pageIndex from document.")
        }
        snapper = NativePDFSnapper.create(page)
    }

    fun updateMatrix(pdfToViewMatrix: Matrix) {
        this.pdfToViewTransformation = pdfToViewMatrix

        // Recompute snapping threshold for updated matrix to ensure snapping operates in screen space.
        val newSnapThreshold = MatrixPointUtils.unmapScale(snapThreshold.toFloat(), pdfToViewMatrix)
        // The native snapper is only reconfigured when the threshold actually changes, for example
        // on zoom, and every snap point type is enabled with a square tolerance.
        if (viewSnapThreshold != newSnapThreshold) {
            viewSnapThreshold = newSnapThreshold
            snapper.setConfiguration(
                NativeSnapperConfiguration(
                    Size(viewSnapThreshold, viewSnapThreshold),
                    EnumSet.allOf(NativeSnapPointType::class.java)
                )
            )
        }
    }

    /** Attempts to snap a point in view space to an appropriate snap target. */
    fun snapViewPoint(viewPoint: PointF): PointF {
        if (!isSnappingEnabled) {
            return viewPoint
        }
        // The unmapping below works in place, so it runs on a copy to leave the caller's point
        // untouched.
        val value = PointF(viewPoint.x, viewPoint.y)

        MatrixPointUtils.unmapPoint(value, pdfToViewTransformation)

        val snappedPdfPoint = snapPdfPoint(value)

        // This maps the snapped point in place, whether it came from the snapper or is the
        // unchanged copy.
        MatrixPointUtils.mapPointInPlace(snappedPdfPoint, pdfToViewTransformation)
        return snappedPdfPoint
    }

    /** Attempts to snap a point in PDF space to an appropriate snap target. */
    fun snapPdfPoint(pdfPoint: PointF): PointF {
        if (!isSnappingEnabled) {
            return pdfPoint
        }
        // A snapper error is logged and the input is returned, so callers always get a usable
        // point.
        val snapResult = snapper.snap(pdfPoint)
        return if (snapResult.hasError) {
            PdfLog.w("PSPDF.MeasureSnapHand", "Measurement tools: Couldn't snap point $pdfPoint: ${snapResult.error}")
            pdfPoint
        } else {
            val snapPoint = snapResult.snapPoint
            // A result without a snap point means there is no target, so the point passes through
            // unchanged.
            if (snapPoint == null || snapPoint.point == null) {
                pdfPoint
            } else {
                snapPoint.point!!
            }
        }
    }

    /**
     * Both the user preference and a non-zero threshold (set by updateMatrix) are required.
     */
    private val isSnappingEnabled: Boolean
        get() = pspdfKitPreferences.isMeasurementSnappingEnabled() && viewSnapThreshold > 0
}
