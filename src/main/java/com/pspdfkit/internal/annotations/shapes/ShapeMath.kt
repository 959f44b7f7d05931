@file:JvmName("ShapeMath")

package com.pspdfkit.internal.annotations.shapes

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.internal.utilities.GeometryUtils.distance
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Returns a positive sweep in the arc's direction, wrapping across 2π. Example: clockwise from
 * 3π/2 to π/2 gives 2π - 3π/2 + π/2 = π. Equal angles give 0 clockwise but 2π counterclockwise.
 */
private fun computeSweepAngle(clockwise: Boolean, startAngle: Float, endAngle: Float): Float {
    return if (clockwise) {
        val angle: Float = startAngle - endAngle
        if (angle > 0) {
            2f * PI.toFloat() - startAngle + endAngle
        } else {
            endAngle - startAngle
        }
    } else {
        val angle: Float = startAngle - endAngle
        if (angle > 0) {
            angle
        } else {
            2f * PI.toFloat() - endAngle + startAngle
        }
    }
}

internal fun scaleIntensity(intensity: Float): Float {
    // Maps cloud intensity to the arc radius and overhang. Example: intensity 2 gives 8.5.
    return intensity * 4.25f
}

private fun Float.isNaN() = java.lang.Float.isNaN(this)

//Add a multi-segment cubic bezier curve that approximates the specified arc to the specified path.
internal fun Path.addBezierArc(
    center: PointF,
    radius: Float,
    startAngleRad: Float,
    angleExtentRad: Float,
    clockwise: Boolean
) {
    val startAngle = startAngleRad
    var firstMove = true

    //Angle extent of a single segment and its direction.
    val angle = normalizeArcExtent(angleExtentRad)
    val isPositiveArc = angle > 0f
    val halfAngle = angle / 2f
    // Extents above 90° are split into equal segments by truncated division. Example: 200° gives 2
    // segments of 100°.
    val segmentCount = getArcSegmentCount(angleExtentRad)

    //Distance of the control points from the segment end points, relative to the radius of the arc.
    val scaledIdealDist =
        abs((1f - cos(halfAngle.toDouble())) * (4f / 3f) / sin(halfAngle.toDouble())).toFloat()

    // Counterclockwise arcs are walked from the last segment back to the first, and each segment
    // is drawn from its end to its start.
    val segmentRange = if (clockwise) 0 until segmentCount else (0 until segmentCount).reversed()
    for (i in segmentRange) {
        //Get segment's start and end angle; The segment start angle is used as control points are positioned relative to the segment angle
        val currentSegmentStartAngle = (i * angle) + startAngle
        val currentSegmentEndAngle = ((i + 1) * angle) + startAngle

        //Get cos and sin values of segment's start and end angle
        val cosS = cos(currentSegmentStartAngle)
        val cosE = cos(currentSegmentEndAngle)
        val sinS = sin(currentSegmentStartAngle)
        val sinE = sin(currentSegmentEndAngle)

        //Control points are positioned relative to segment's starting angle and the radius of the curve that
        // simulates the arc segment is scaled to fit appropriately when the x and y values are added to the p1 and p2
        // of the segment.
        val cp1x = (if (isPositiveArc) {
            cosS - sinS * scaledIdealDist
        } else {
            cosS + sinS * scaledIdealDist
        }) * radius + center.x

        val cp1y = (if (isPositiveArc) {
            sinS + cosS * scaledIdealDist
        } else {
            sinS - cosS * scaledIdealDist
        }) * radius + center.y

        val cp2x = (if (isPositiveArc) {
            cosE + sinE * scaledIdealDist
        } else {
            cosE - sinE * scaledIdealDist
        }) * radius + center.x

        val cp2y = (if (isPositiveArc) {
            sinE - cosE * scaledIdealDist
        } else {
            sinE + cosE * scaledIdealDist
        }) * radius + center.y

        val p1x = cosS * radius + center.x
        val p1y = sinS * radius + center.y
        val p2x = cosE * radius + center.x
        val p2y = sinE * radius + center.y

        if (clockwise) {
            //If starting point for segment is first move, move to start of segment.
            if (firstMove) {
                // Only an empty path gets a moveTo. Otherwise a lineTo joins this arc to the
                // previous one, so the whole cloud stays one contour.
                if (isEmpty) {
                    moveTo(p1x, p1y)
                } else {
                    lineTo(p1x, p1y)
                }
                firstMove = false
            }

            //Draw curve from start to end point of segment using control points.
            cubicTo(
                cp1x,
                cp1y,
                cp2x,
                cp2y,
                p2x,
                p2y
            )
        } else {
            //If ending point for segment is first move.
            if (firstMove) {
                if (isEmpty) {
                    moveTo(p2x, p2y)
                } else {
                    lineTo(p2x, p2y)
                }
                firstMove = false
            }

            //Draw curve from end to start point of segment using control points.
            cubicTo(
                cp2x,
                cp2y,
                cp1x,
                cp1y,
                p1x,
                p1y
            )
        }
    }
}

/**
 * Arc centers are placed 1.75 radii apart, so neighbouring circles of equal radius overlap.
 */
private const val CLOUD_SPACING = 1.75f

private fun getArcSegmentCount(extent: Float) =
    if (extent.absoluteValue <= 0.5f * PI.toFloat()) {
        1
    } else {
        (extent.absoluteValue / (0.5f * PI.toFloat())).toInt()
    }

private fun normalizeArcExtent(angleExtentRad: Float) =
        if (angleExtentRad.absoluteValue > (0.5f * PI.toFloat())) {
            val segmentCount = getArcSegmentCount(angleExtentRad)
            angleExtentRad / segmentCount.toFloat()
        } else angleExtentRad

internal fun createCloudPath(baseRect: RectF, intensity: Float, path: Path?): Path {
    val resultPath = path ?: Path()
    // A reused path is cleared first, so its earlier content is discarded.
    resultPath.reset()

    val allowedOverhang = scaleIntensity(intensity)
    // This mutates the caller's rect. Insetting by the overhang keeps the arcs inside the original
    // bounds.
    baseRect.inset(allowedOverhang, allowedOverhang)
    val centerX = baseRect.width() / 2
    val centerY = baseRect.height() / 2
    // A zero-width or zero-height ellipse produces an empty path.
    if (centerX == 0f || centerY == 0f) {
        resultPath.reset()
        return resultPath
    }

    // The radius is capped by both semi-axes so that a bump is never larger than the ellipse.
    val radius = min(allowedOverhang, min(centerX, centerY))

    val totalAngle = 2 * PI.toFloat()
    val increment = totalAngle / 360
    val points = ArrayList<PointF>(361)

    val offsetX = baseRect.left + centerX
    val offsetY = baseRect.top + centerY

    var currentAngle = 0f
    // This samples 361 points (0 to 360 inclusive), so the last point lands back near the first.
    for (i in 0..360) {
        val x = cos(currentAngle) * centerX + offsetX
        val y = sin(currentAngle) * centerY + offsetY
        points.add(PointF(x, y))
        currentAngle += increment
    }

    val length = points.polylineLength()

    val spacing = radius * CLOUD_SPACING

    var extra = (length / spacing).toInt().toFloat()
    if (extra > 0) {
        // The remainder is spread across the bumps so they tile the perimeter evenly. Example:
        // length 100 with spacing 15 gives 6 bumps, extra 10/6 ≈ 1.67, and spacing ≈ 16.67.
        extra = (length % spacing) / extra
    } else {
        extra = 0f
    }

    val spacingPx = spacing + extra
    // Only the first 360 points are used, and the last segment wraps back to index 0.
    val preScaledPoints = points.resample(spacingPx, 360)

    return preScaledPoints.addArcsThroughPoints(radius, true, true, resultPath)
}

/**
 * Creates a cloudy border path along the edges of the given rectangle.
 */
internal fun createRectanglePath(baseRect: RectF, intensity: Float, path: Path?): Path {
    val allowedOverhang = scaleIntensity(intensity)
    baseRect.inset(allowedOverhang, allowedOverhang)

    val points = ArrayList<PointF>(4)
    points.add(PointF(baseRect.left, baseRect.top))
    points.add(PointF(baseRect.right, baseRect.top))
    points.add(PointF(baseRect.right, baseRect.bottom))
    points.add(PointF(baseRect.left, baseRect.bottom))
    // The corners are ordered TL, TR, BR, BL, which isClockwise reports as clockwise in y-down
    // coordinates. createPolygonPath applies scaleIntensity again to get the radius.
    return createPolygonPath(points, intensity, path)
}

private fun Path.addArcSegment(
    centerPoint: PointF,
    arcRadius: Float,
    startAngle: Float,
    sweepAngle: Float,
    clockwise: Boolean
) {
    // Clockwise arcs use Path.arcTo, counter clockwise arcs are approximated with bezier curves.
    if (clockwise) {
        val arcRect = RectF(
            centerPoint.x - arcRadius,
            centerPoint.y - arcRadius,
            centerPoint.x + arcRadius,
            centerPoint.y + arcRadius
        )
        // arcTo joins the arc to the previous point with a line instead of starting a new contour.
        arcTo(
            arcRect,
            Math.toDegrees(startAngle.toDouble()).toFloat(),
            Math.toDegrees(sweepAngle.toDouble()).toFloat()
        )
    } else {
        addBezierArc(centerPoint, arcRadius, startAngle, sweepAngle, clockwise)
    }
}

/**
 * Encloses each vertex of a polygon inside its own arc. The line segments
 * of the polygon are tangent contact points of the vertices arcs.
 *
 * @param points points array describing the vertices of the polygon
 * @param intensity cloud intensity from which the arc radius is derived
 * @param path path to reuse, or `null` to create a new one
 * @param isClosed specifies if last and first point are automatically connected
 * @return returns a modified path with arcs
 */
internal fun createPolygonPath(
    points: List<PointF>,
    intensity: Float,
    path: Path?,
    isClosed: Boolean = true
): Path {
    val resultPath = path ?: Path()
    // A reused path is cleared first, so its earlier content is discarded.
    resultPath.reset()

    val clickableArea = scaleIntensity(intensity)
    val effectiveArea = clickableArea * CLOUD_SPACING

    // Fewer than three points cannot enclose an area, so such input is always treated as open.
    val closPoly = isClosed && points.size >= 3
    val clockwise = points.isClockwise()

    val preScaledPoints = points.samplePolylinePoints(effectiveArea, closPoly)
    return preScaledPoints.addArcsThroughPoints(clickableArea, clockwise, closPoly, resultPath)
}

/**
 * Returns a list of point based on the density and the general shape of the polygon.
 * If polygon is closed, the last point of the polygon must be joined to the first one.
 */
private fun List<PointF>.samplePolylinePoints(
    initialStep: Float,
    isClosed: Boolean
): List<PointF> {
    val resultPoints: MutableList<PointF> = ArrayList()

    val size = if (isClosed) size + 1 else size
    for (i in 1 until size) {
        // add offsets betwen each pair of points (divided by the current step)
        val start = this[i - 1]
        val end = if (i == this.size) this[0] else this[i]
        if (start.isSamePoint(end)) {
            continue
        }

        // get number of points in the current line
        val dist = start.pointDistance(end)
        // Each edge is cut into floor(dist/step)+1 equal parts, and both endpoints are emitted.
        // Example: dist 10 with step 4 gives 3 parts and 4 points. Shared vertices therefore
        // appear twice and are skipped later as duplicates.
        val itemCount = (dist / initialStep).toInt() + 1

        val offset = (end.x - start.x) / itemCount
        val offsetY = (end.y - start.y) / itemCount
        var startX = start.x
        var startY = start.y
        for (j in 0 until itemCount + 1) {
            resultPoints.add(PointF(startX, startY))
            startX += offset
            startY += offsetY
        }
    }

    return resultPoints
}

private fun List<PointF>.polylineLength(): Float {
    if (isEmpty()) {
        return 0f
    }
    var result = 0f
    var current = this[0]
    // This includes the closing segment from the last point back to the first.
    for (i in 1..size) {
        val next = if (i == size) this[0] else this[i]
        result += current.pointDistance(next)
        current = next
    }
    return result
}

private fun ArrayList<PointF>.resample(spacing: Float, pointsCount: Int): List<PointF> {
    // build list of points which are equally spaced
    val finalPoints = ArrayList<PointF>(pointsCount)
    var offset = 0f

    // Emits points along each segment at `spacing` intervals and carries the leftover distance
    // into the next segment.
    for (i in 1..pointsCount) {
        val from = this[i - 1]
        val to = this[i % pointsCount]
        var dist = from.pointDistance(to) / spacing

        val xOffset = (to.x - from.x) / dist
        val yOffset = (to.y - from.y) / dist

        var x = from.x + xOffset / spacing * offset
        var y = from.y + yOffset / spacing * offset
        while ((xOffset <= 0f && x >= to.x || xOffset >= 0f && x <= to.x) &&
            (yOffset <= 0f && y >= to.y || yOffset >= 0f && y <= to.y)
        ) {
            finalPoints.add(PointF(x, y))
            x += xOffset
            y += yOffset
        }
        dist = abs(to.x - x)
        val distSegment = spacing / abs(xOffset)
        offset = dist * distSegment
    }
    return finalPoints
}

private fun List<PointF>.isClockwise(): Boolean {
    var offset = 0f

    if (this.isNotEmpty()) {
        var p1 = this[0]
        for (j in 1 until this.size + 1) {
            val p2 = if (j == this.size) this[0] else this[j]
            // This is a shoelace sum, where non-negative means clockwise on a y-down canvas. An
            // empty list reports clockwise.
            offset += p1.x * p2.y - p1.y * p2.x
            p1 = p2
        }
    }
    return offset >= 0
}


private fun List<PointF>.addArcsThroughPoints(
    arcRadius: Float,
    isClockwise: Boolean,
    isClosed: Boolean,
    path: Path
): Path {
    // At least two points are needed to connect them with arcs.
    val pointsCount = this.size
    if (pointsCount < 2) {
        return path
    }

    var j = 0
    // The first point takes its incoming neighbour from the end of the list, so a closed outline
    // wraps around.
    var previous = this.last()
    while (j < pointsCount) {
        val current = this[j]
        // skip duplicate points
        if (current.isSamePoint(previous)) {
            j++
            continue
        }
        var next = this[(j + 1) % pointsCount]
        var lastDuplicateIndex = j
        // Runs of identical points are skipped together. If every point matches, the path is
        // returned unchanged.
        while (next.isSamePoint(current)) {
            if (j == (++lastDuplicateIndex) % pointsCount) {
                // We did the whole path and all points are the same
                return path
            }
            next = this[(lastDuplicateIndex + 1) % pointsCount]
        }

        // ignore arcs on start and end points if line is not closed
        if (isClosed || (!current.isSamePoint(this.first()) && !current.isSamePoint(this.last()))
        ) {
            // calculate arc start and end angles
            var startAngle = computeArcAngle(current, previous, arcRadius, isClockwise)
            var endAngle = computeArcAngle(current, next, arcRadius, !isClockwise)

            // NaN means the neighbour is more than two radii away, so the circles do not meet.
            // With neither neighbour reachable, a straight line is drawn. With one reachable, a
            // half-circle is drawn relative to it.
            if (startAngle.isNaN() && endAngle.isNaN()) {
                // skip calculating angle for a straight line
                j = lastDuplicateIndex + 1
                path.lineTo(next.x, next.y)
                continue
            } else if (startAngle.isNaN()) {
                startAngle = endAngle + PI.toFloat()
            } else if (endAngle.isNaN()) {
                endAngle = startAngle + PI.toFloat()
            }

            val sweepAngle = computeSweepAngle(isClockwise, startAngle, endAngle)
            // The extra 0.3 rad of sweep makes adjacent arcs overlap, so no gaps show between
            // bumps.
            path.addArcSegment(
                current,
                arcRadius,
                if (isClockwise) startAngle else endAngle,
                sweepAngle + 0.3f,
                isClockwise
            )
        }
        previous = current
        j = lastDuplicateIndex + 1
    }

    if (isClosed && pointsCount >= 3) {
        path.close()
    }

    return path
}

private fun computeArcAngle(
    p1: PointF,
    p2: PointF,
    curveRadius: Float,
    clockwise: Boolean
): Float {
    val dx = (p1.x - p2.x)
    val dy = (p1.y - p2.y)
    val dist = sqrt((dx * dx + dy * dy).toDouble())

    // offset of the arc angle relative to the direction towards p2
    val offsetAngle = acos(dist * 0.5f / curveRadius)
    var angle = atan2((p2.y - p1.y).toDouble(), (p2.x - p1.x).toDouble())

    // The direction is normalised to [0, 2π) before the offset is applied.
    if (angle < 0.0) {
        angle += 2f * PI.toFloat()
    }
    val arcAngle = if (clockwise) {
        angle + offsetAngle
    } else {
        angle - offsetAngle
    }
    return arcAngle.toFloat()
}

/**
 * The tolerance is per axis, so points within 0.01 on both x and y count as the same point.
 */
private fun PointF.isSamePoint(p: PointF, tolerance: Float = 0.01f) =
        (this.x - p.x).absoluteValue <= tolerance && (this.y - p.y).absoluteValue <= tolerance

private fun PointF.pointDistance(p: PointF) = distance(this.x, this.y, p.x, p.y)
