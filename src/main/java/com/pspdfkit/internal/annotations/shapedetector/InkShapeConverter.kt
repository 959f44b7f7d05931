/*
 * Turns an ink annotation and the shape template detected in it into a new line, square or circle
 * annotation on the same page, or returns null when the strokes don't fit that shape. convert
 * picks the builder by template. The rectangle and circle builder reuses the ink's bounding box.
 * The line builder takes its endpoints from one chosen stroke and then sets any arrow ends.
 */
package com.pspdfkit.internal.annotations.shapedetector

import android.graphics.PointF
import com.pspdfkit.annotations.CircleAnnotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.ShapeAnnotation
import com.pspdfkit.annotations.SquareAnnotation

/**
 * Converts hand-drawn ink annotations into corresponding shape annotations.
 */

internal fun convert(annotation: InkAnnotation, shapeTemplateIdentifier: ShapeTemplate): ShapeAnnotation? =
    when (shapeTemplateIdentifier) {
        ShapeTemplate.RECTANGLE, ShapeTemplate.CIRCLE -> createRectangleOrCircleAnnotation(annotation, shapeTemplateIdentifier)
        ShapeTemplate.LINE, ShapeTemplate.LINE_ARROW_START, ShapeTemplate.LINE_ARROW_END -> createLineAnnotation(annotation, shapeTemplateIdentifier)
        else -> null
    }

/** Creates a [LineAnnotation] depending on the given [shapeType]. */
private fun createLineAnnotation(annotation: InkAnnotation, shapeType: ShapeTemplate): LineAnnotation? {
    val lines = annotation.lines
    if (lines.isEmpty()) return null

    // Arrow templates only count with two or more strokes; a single stroke with an arrow template
    // falls through to the plain-line branch and gets no arrow ends.
    val isDoubleStroke = lines.size >= 2
    val hasOneArrow = isDoubleStroke && shapeType == ShapeTemplate.LINE_ARROW_END
    val hasTwoArrows = isDoubleStroke && shapeType == ShapeTemplate.LINE_ARROW_START

    // Guards the first() and last() calls below, which would throw on an empty stroke.
    if (lines.first().isEmpty() || lines.last().isEmpty()) {
        return null
    }

    val startPoint: PointF
    val endPoint: PointF
    if (!hasOneArrow && !hasTwoArrows) {
        // Line is a simple line drawn in one stroke.
        startPoint = lines.first().first()
        endPoint = lines.last().last()
        // A plain line must be exactly one stroke, so LINE drawn with two strokes gives null.
        if (lines.size != 1) return null
    } else {
        // The first or the last stroke is the line and others are arrows.
        val trueLineStroke = if (hasOneArrow) lines.first() else lines.last()
        // With LINE_ARROW_END the first stroke is the shaft, with LINE_ARROW_START the last; the
        // shaft needs at least two points.
        if (trueLineStroke.size < 2) return null
        startPoint = trueLineStroke.first()
        endPoint = trueLineStroke.last()
    }

    val lineAnnotation = LineAnnotation(annotation.pageIndex, startPoint, endPoint)
    // The arrowhead goes on the end for LINE_ARROW_END and on the start for LINE_ARROW_START,
    // while a plain line keeps the default ends.
    if (hasOneArrow) {
        lineAnnotation.setLineEnds(LineEndType.NONE, LineEndType.OPEN_ARROW)
    } else if (hasTwoArrows) {
        lineAnnotation.setLineEnds(LineEndType.OPEN_ARROW, LineEndType.NONE)
    }
    return lineAnnotation
}

/** Creates a square or a circle annotation depending on the given [shapeType]. */
private fun createRectangleOrCircleAnnotation(annotation: InkAnnotation, shapeType: ShapeTemplate): ShapeAnnotation? {
    val lines = annotation.lines
    if (lines.size != 1) return null

    return when (shapeType) {
        ShapeTemplate.RECTANGLE -> {
            // The elvis binds before >=, so a missing stroke counts as size 0 and a one-point
            // stroke as size 1, and both yield null.
            if (lines.firstOrNull()?.size ?: 0 >= 2) {
                SquareAnnotation(annotation.pageIndex, annotation.boundingBox)
            } else {
                null
            }
        }
        ShapeTemplate.CIRCLE -> {
            if (lines.firstOrNull()?.size ?: 0 >= 2) {
                CircleAnnotation(annotation.pageIndex, annotation.boundingBox)
            } else {
                null
            }
        }
        else -> null
    }
}
