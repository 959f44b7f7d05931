/*
 * Draws an X-shaped cross that marks a snappable point, and exposes the snap threshold and the
 * snap-to-self preference to callers. The cross paint takes its color from HelperLineStyle and its
 * stroke width from a dimension resource. drawCross builds the cross with arms divided by the zoom
 * scale, then scales the whole path by that scale. The arms therefore keep the same pixel size at
 * any zoom, while the centre lands at the scaled point.
 */
package com.pspdfkit.internal.views.page.handler.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.GraphicsUtils
import com.pspdfkit.internal.views.page.handler.styling.HelperLineStyle
import com.pspdfkit.preferences.PSPDFKitPreferences

/**
 * Utility drawing cross lines for showing snappable points.
 */
internal class SnapToSelfRenderer(context: Context) {
    /**
     * Half the cross's extent along each axis, in pixels, before zoom compensation.
     */
    private val crossSize = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_cross_size)
    private val crossPaint = Paint()
    private val crossPath = Path()
    /**
     * The matrix and both paths are reused and reset on every drawCross call.
     */
    private val scaleMatrix = Matrix()
    private val scaledPath = Path()
    private val snapThreshold = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_threshold)
    private val helperLineStyle: HelperLineStyle
    private val preferences: PSPDFKitPreferences

    init {
        helperLineStyle = HelperLineStyle(context)

        crossPaint.color = helperLineStyle.getHelperLineColor()
        crossPaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.pspdf__shape_drawing_helpers_width).toFloat()
        crossPaint.style = Paint.Style.STROKE

        preferences = PSPDFKitPreferences.get(context)
    }

    fun getSnapThreshold(): Int {
        return snapThreshold
    }

    fun getSnapToSelfEnabled(): Boolean? {
        return preferences.isSnapToSelfEnabled()
    }

    fun drawCross(canvas: Canvas, point: PointF, zoomScale: Float) {
        // The preference is read on each draw, so toggling it takes effect at the next frame.
        if (!preferences.isSnapToSelfEnabled()) {
            return
        }

        // Draw cross
        crossPath.reset()
        scaledPath.reset()
        // Example: with crossSize 10 and zoomScale 2 the offset is 5. After scaling it becomes 10
        // px again, and a point at (50, 30) is drawn at (100, 60).
        val pointOffset = crossSize / zoomScale

        crossPath.moveTo(point.x - pointOffset, point.y - pointOffset)
        crossPath.lineTo(point.x + pointOffset, point.y + pointOffset)
        crossPath.moveTo(point.x + pointOffset, point.y - pointOffset)
        crossPath.lineTo(point.x - pointOffset, point.y + pointOffset)

        // At zoom 1 the path is already in its final coordinates, so the scaling step is skipped.
        if (zoomScale == 1f) {
            canvas.drawPath(crossPath, crossPaint)
        } else {
            // Scale our cross, since we are drawing a scaled copy
            scaleMatrix.setScale(zoomScale, zoomScale)
            GraphicsUtils.transformPath(crossPath, scaledPath, scaleMatrix)
            canvas.drawPath(scaledPath, crossPaint)
        }
    }
}
