package com.pspdfkit.internal.utilities

import android.graphics.Matrix
import android.graphics.PointF

/**
 * Rotates a list of points by a given degree around a centre point.
 *
 * @param pointsToRotate The points to be rotated
 * @param centrePoint The point to rotate the shape around
 * @param rotationDelta Number of degrees to rotate by.
 * @return The rotated points
 */
fun rotatePoints(pointsToRotate: List<PointF>, centrePoint: PointF, rotationDelta: Float): List<PointF> {
  // An empty input is returned as the same list instead of a new copy.
  if (pointsToRotate.isEmpty()) {
    return pointsToRotate
  }

  val rotationMatrix = Matrix()
  // postRotate about the centre; for example, 90 degrees around (0,0) moves (1,0) to (0,1) in
  // Android's y-down coordinates.
  rotationMatrix.postRotate(rotationDelta, centrePoint.x, centrePoint.y)

  // The result is a new list of new points, so the input points are never changed.
  return pointsToRotate.mapTo(ArrayList(pointsToRotate.size)) { point ->
    val point2f = floatArrayOf(point.x, point.y)
    rotationMatrix.mapPoints(point2f)
    PointF(point2f[0], point2f[1])
  }
}
