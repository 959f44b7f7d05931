@file:JvmName("PolylineEraser")

package com.pspdfkit.internal.annotations.shapes.helpers

import android.graphics.PointF
import com.pspdfkit.internal.utilities.GeometryUtils
import kotlin.math.pow

/**
 * Splits each polyline wherever a point lies within the eraser's reach, dropping those points.
 * Lines with no erased point are passed through unchanged; the returned pieces are sublist views
 * backed by the input lists.
 */
internal fun splitLinesByErasure(
    lines: List<List<PointF>>,
    lineWidth: Float,
    eraseRadius: Float,
    vararg erasedPoints: PointF
): List<List<PointF>> {
    val splitLines = ArrayList<List<PointF>>(lines.size)

    // 1. Split under eraser points. We need to find the indices of all points that are below the erase distance
    //    and then split the lines at the leading and trailing points of those sequences.
    val eraseDistance = (lineWidth / 2f + eraseRadius).pow(2f)
    val eraseIndices = ArrayList<Int>()
    for (pointsLine in lines) {
        eraseIndices.clear()

        for ((currentIndex, point) in pointsLine.withIndex()) {
            for (erasePoint in erasedPoints) {
                val squaredDistance = GeometryUtils.squaredDistance(point.x, point.y, erasePoint.x, erasePoint.y)
                // If the distance is smaller than the erase distance add the index and proceed to the next point.
                if (squaredDistance < eraseDistance) {
                    eraseIndices.add(currentIndex)
                    // One eraser point in reach is enough, so each index is added at most once and
                    // the indices stay in ascending order.
                    break
                }
            }
        }

        if (eraseIndices.isEmpty()) {
            // No erase happened.
            splitLines.add(pointsLine)
            continue
        }

        // Split the line at the erase indices.
        var lastIndex = 0
        for (eraseIndex in eraseIndices) {
            // If the start and end indices of the range are adjacent then there's nothing to add.
            if (eraseIndex - lastIndex > 0) {
                // Take the points between the previous erased point and this one.
                val range = pointsLine.subList(lastIndex, eraseIndex)
                splitLines.add(range)
            }
            lastIndex = eraseIndex + 1
        }

        // Add the last part of the line.
        if (lastIndex < pointsLine.size) {
            splitLines.add(pointsLine.subList(lastIndex, pointsLine.size))
        }
    }

    return splitLines
}
