/*
 * Two predicates: one is true only for the LINE, POLYGON and POLYLINE annotation types, the other
 * only for the five measurement tools listed, and any other value gives false.
 */
package com.pspdfkit.internal.annotations.shapes.helpers

import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

internal fun isLineType(type: AnnotationType) = when (type) {
    AnnotationType.LINE, AnnotationType.POLYGON, AnnotationType.POLYLINE -> true
    else -> false
}

internal fun isMeasurementTool(tool: AnnotationTool) = when (tool) {
    AnnotationTool.MEASUREMENT_DISTANCE,
    AnnotationTool.MEASUREMENT_PERIMETER,
    AnnotationTool.MEASUREMENT_AREA_RECT,
    AnnotationTool.MEASUREMENT_AREA_ELLIPSE,
    AnnotationTool.MEASUREMENT_AREA_POLYGON -> true
    else -> false
}
