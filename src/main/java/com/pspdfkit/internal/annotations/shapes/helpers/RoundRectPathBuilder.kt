/*
 * Builds an Android Path for a rectangle with elliptical corners, each corner drawn as one cubic
 * Bezier arc between straight edges. Both radii are clamped to the rect's half-extents, and when
 * both clamp to zero a plain four-line outline is produced. Both outlines start at the bottom edge
 * and run up the left side, across the top, and down the right side.
 */
@file:JvmName("RoundRectPathBuilder")

package com.pspdfkit.internal.annotations.shapes.helpers

import android.graphics.Path
import android.graphics.RectF
import com.pspdfkit.internal.utilities.GeometryUtils

// Builds a rounded rectangle path; the radii are clamped to [0, half the rect's width/height].
internal fun createRoundRectPath(
    rect: RectF,
    rx: Float,
    ry: Float,
    reusePath: Path?
): Path {
    val left = rect.left
    val top = rect.top
    val right = rect.right
    val bottom = rect.bottom

    val clampedRadX = GeometryUtils.clamp(rx, 0f, (right - left) / 2f)
    val clampedRadY = GeometryUtils.clamp(ry, 0f, (bottom - top) / 2f)

    // Segments are appended to reusePath as it stands, because nothing here resets it first.
    val path = reusePath ?: Path()
    if (clampedRadX == 0f && clampedRadY == 0f) {
        path.moveTo(left, bottom)
        path.lineTo(left, top)
        path.lineTo(right, top)
        path.lineTo(right, bottom)
        path.close()
        return path
    }

    // Offset of the Bezier control points from the rect's edges; 0.5522847 is 4 * (Math.SQRT2 - 1) / 3.
    val l = 1 - 0.5522847f
    // For example, a 100 x 40 rect with rx = ry = 30 clamps the radii to 30 and 20, which gives
    // control offsets of about 13.4 and 9.0.
    val controlX = clampedRadX * l
    val controlY = clampedRadY * l

    path.moveTo(left + clampedRadX, bottom)
    path.cubicTo(left + controlX, bottom, left, bottom - controlY, left, bottom - clampedRadY)
    path.lineTo(left, top + clampedRadY)
    path.cubicTo(left, top + controlY, left + controlX, top, left + clampedRadX, top)

    path.lineTo(right - clampedRadX, top)
    path.cubicTo(
        right - controlX,
        top,
        right,
        top + controlY,
        right,
        top + clampedRadY
    )
    path.lineTo(right, bottom - clampedRadY)
    path.cubicTo(
        right,
        bottom - controlY,
        right - controlX,
        bottom,
        right - clampedRadX,
        bottom
    )
    path.lineTo(left + clampedRadX, bottom)
    path.close()

    return path
}
