package com.pspdfkit.internal.views.page.handler.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.GeometryUtils
import com.pspdfkit.internal.views.page.handler.styling.HelperLineStyle
import com.pspdfkit.preferences.PSPDFKitPreferences
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * This class defines smart guides. Smart guides are helpers for drawing straight lines, or to mark places
 * that should be in line.
 */
internal class SmartGuides(private val context: Context) {

    /**
     * Both 0 and 360 are listed because angleBetween can return 360 for a horizontal line, and the
     * 5 degree window must match either end.
     */
    private var allAngles = listOf(0.0, 45.0, 90.0, 135.0, 180.0, 225.0, 270.0, 315.0, 360.0)

    private var rightAngles = listOf(0.0, 90.0, 180.0, 270.0, 360.0)
    private val lineLength = 2500

    /** Distance to pixels within which we snap to the endpoint in pixels. */
    private val snapThreshold: Int

    /** Flag indicating that we the handler says that we should compute guides. */
    private var enabled = false

    /**
     * Snap points computed by the guides.
     */
    private var firstSnapPoint: PointF? = null
    private var secondSnapPoint: PointF? = null

    /**
     * Stores helper line drawing in local coordinates.
     */
    private val guidePath = Path()

    /** Paint used for drawing the guides. */
    private val guidePaint: Paint

    private val helperLineStyle: HelperLineStyle

    private val preferences: PSPDFKitPreferences

    init {
        helperLineStyle = HelperLineStyle(context)

        guidePaint = Paint()
        guidePaint.color = helperLineStyle.getHelperLineColor()
        guidePaint.style = Paint.Style.STROKE
        guidePaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.pspdf__shape_drawing_helpers_width).toFloat()

        snapThreshold = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_threshold)
        preferences = PSPDFKitPreferences.get(context)
    }

    /**
     * Returns degrees in (0, 360]; for example, a point straight right of the start gives 360
     * rather than 0, and straight down on screen gives 90.
     */
    private fun angleBetween(startPoint: PointF, endPoint: PointF): Double {
        // Using -p1.y to flip y to normal coord system, not to Android coord system.
        var positiveAngle = atan2(-(endPoint.y - startPoint.y).toDouble(), (endPoint.x - startPoint.x).toDouble())
        // A negative atan2 result (point below the start on screen) becomes its absolute value; a
        // non-negative one is mirrored as 2π minus it.
        if (positiveAngle < 0) {
            positiveAngle = abs(positiveAngle)
        } else {
            positiveAngle = (2.0 * Math.PI) - positiveAngle
        }

        return Math.toDegrees(positiveAngle)
    }

    private fun distanceBetween(p1: PointF, p2: PointF): Double {
        return sqrt((p1.x - p2.x).toDouble().pow(2.0) + (p1.y - p2.y).toDouble().pow(2.0))
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun updateGuides(startValues: PointF, endValues: PointF) {
        if (!preferences.isSmartGuidesEnabled()) {
            return
        }

        if (!enabled) {
            // Update the 'forced' line, if any, and bail out.
            this.firstSnapPoint = null
            return
        }

        val angle = angleBetween(startValues, endValues)
        // Only the first guide angle within 5 degrees is used; the loop returns as soon as one
        // matches.
        for (i in allAngles.indices) {
            // Is the angle within "threshold" degrees of any of the guide angles?
            if (allAngles[i] < angle + 5 && allAngles[i] > angle - 5) {
                // The guide runs 2500 pixels behind the start and 2500 past the current end, so it
                // stays visible beyond the drawn segment.
                val distance = sqrt((endValues.x - startValues.x).toDouble().pow(2.0) + (endValues.y - startValues.y).toDouble().pow(2.0))
                val newAngle = allAngles[i] * (Math.PI / 180)

                // Draw a long line through the start point, extending past the current end point.
                val x1 = startValues.x - (lineLength * cos(newAngle)).toFloat()
                val y1 = startValues.y - (lineLength * sin(newAngle)).toFloat()
                val x2 = startValues.x + ((lineLength + distance) * cos(newAngle)).toFloat()
                val y2 = startValues.y + ((lineLength + distance) * sin(newAngle)).toFloat()

                // Check if the current endpoint is on that line.
                val distanceToLine = GeometryUtils.distanceToLine(endValues.x, endValues.y, x1, y1, x2, y2)

                // Draw the line if needed, in the enlarged length as well, so arrows work.
                guidePath.reset()
                var firstSnapPoint: PointF? = null
                if (distanceToLine < snapThreshold) {
                    guidePath.moveTo(x1, y1)
                    guidePath.lineTo(x2, y2)
                    // The snap point keeps the drawn length but moves onto the guide angle; for
                    // example, a length of 100 at 45 degrees gives an offset of about (70.7,
                    // 70.7).
                    val snapX = startValues.x + (distance * cos(newAngle)).toFloat()
                    val snapY = startValues.y + (distance * sin(newAngle)).toFloat()
                    firstSnapPoint = PointF(snapX, snapY)
                }
                // When the end point is off the guide by the threshold or more, the field is
                // cleared so no stale snap survives.
                this.firstSnapPoint = firstSnapPoint
                return
            } else {
                // Clears the snap and the path on every miss, so neither survives when no angle
                // matches.
                firstSnapPoint = null
                guidePath.reset()
            }
        }
    }

    fun snapTo(pointF: PointF): PointF {
        return snapToWithOffset(pointF, 0f, 0f)
    }

    /**
     * Call this if you want to draw your line in coordinates different from the screen's.
     */
    fun snapToWithOffset(pointF: PointF, left: Float, top: Float): PointF {
        if (!preferences.isSmartGuidesEnabled()) {
            return pointF
        }

        // The chosen snap points are shifted in place by the offset, so repeated calls with a
        // non-zero offset keep moving them.
        var chosenSnapPoint = if (firstSnapPoint != null && secondSnapPoint != null) {
            firstSnapPoint!!.offset(left, top)
            secondSnapPoint!!.offset(left, top)

            if (distanceBetween(firstSnapPoint!!, pointF)
                < distanceBetween(secondSnapPoint!!, pointF)
            ) {
                firstSnapPoint!!
            } else {
                secondSnapPoint!!
            }
        } else if (firstSnapPoint != null) {
            firstSnapPoint!!.offset(left, top)
            firstSnapPoint!!
        } else {
            if (secondSnapPoint == null) return pointF
            secondSnapPoint!!.offset(left, top)
            secondSnapPoint!!
        }

        // A snap point farther than the threshold from the input is ignored and the input is
        // returned unchanged.
        if (distanceBetween(chosenSnapPoint, pointF) > snapThreshold) {
            chosenSnapPoint = pointF
        }

        return chosenSnapPoint
    }

    fun updatePerpendicularSnap(startPoint: PointF, endPoint: PointF, points: List<PointF>) {
        if (!preferences.isSmartGuidesEnabled()) {
            return
        }

        if (!enabled) {
            return
        }

        // Lists of two points or fewer never produce a perpendicular snap; the last point in the
        // list is never used as a target.
        if (points.size > 2) {
            for (i in 0 until points.size - 1) {
                val otherPoint = points[i]
                // Don't snap to yourself
                if (startPoint == otherPoint) {
                    continue
                }
                // The angle is measured from the current end point to each other point, so the
                // guide is horizontal or vertical through that point.
                val angle = angleBetween(endPoint, otherPoint)
                // Is the angle within "threshold" degrees of any right angle?
                for (j in rightAngles.indices) {
                    if (rightAngles[j] < angle + 5 && rightAngles[j] > angle - 5) {
                        val distance = distanceBetween(endPoint, otherPoint)
                        val newAngle = rightAngles[j] * (Math.PI / 180)

                        // calculate points to check.
                        val x1 = otherPoint.x - (distance * cos(newAngle)).toFloat()
                        val y1 = otherPoint.y - (distance * sin(newAngle)).toFloat()
                        val expectedCurrentEndPoint = PointF(x1, y1)

                        val smartGuidePoint: PointF?
                        if (distanceBetween(expectedCurrentEndPoint, endPoint) < snapThreshold) {
                            // draw guide lines
                            guidePath.moveTo(otherPoint.x, otherPoint.y)
                            guidePath.lineTo(expectedCurrentEndPoint.x, expectedCurrentEndPoint.y)
                            smartGuidePoint = expectedCurrentEndPoint
                        } else {
                            smartGuidePoint = null
                        }
                        this.secondSnapPoint = smartGuidePoint
                        return
                    }
                }
            }
        }
    }

    fun reset() {
        guidePath.reset()
    }

    fun draw(canvas: Canvas, localVisibleRect: Rect) {
        val path = guidePath
        if (path.isEmpty) {
            return
        }
        canvas.save()
        // Clipping keeps the long guide lines inside the visible page area.
        canvas.clipRect(localVisibleRect)
        canvas.drawPath(path, guidePaint)
        canvas.restore()
    }

    fun updateScaledPerpendicularSnap(startPoint: PointF, endPoint: PointF, points: List<PointF>, currentScale: Float) {
        // Scales every point into the current zoom so they match view-space start and end points.
        val offsetGuidePoints = points.map {
            PointF().apply {
                x = it.x * currentScale
                y = it.y * currentScale
            }
        }
        updatePerpendicularSnap(startPoint, endPoint, offsetGuidePoints)
    }
}
