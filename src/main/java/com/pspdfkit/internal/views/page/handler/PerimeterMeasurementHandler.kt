/*
 * Creates polyline annotations that measure perimeter with the perimeter tool. createAnnotation
 * builds an ArrowLineShape from the creation handler's style, including its start and end line
 * ends. It marks the shape for PERIMETER measurement, using the handler's scale and precision and
 * the document's secondary unit. onTouchDown replaces the base touch-down handling: any touch
 * finishes the current drawing, and the touch coordinates are ignored.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.internal.annotations.shapes.ArrowLineShape
import lineends.LineEndPair
import com.pspdfkit.internal.annotations.shapes.annotations.PerimeterAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class PerimeterMeasurementHandler(
    handler: AnnotationCreationHandler,
    toolVariant: AnnotationToolVariant
) : AnnotationHandlerBase<PerimeterAnnotation?>(handler, toolVariant) {
    override fun onTouchDown(
        xPos: Float,
        yPos: Float
    ): Boolean {
        // Ends the drawing in progress; returning true marks the touch as consumed.
        finishDrawing()
        return true
    }

    override val annotationTool: AnnotationTool
        get() = AnnotationTool.MEASUREMENT_PERIMETER

    override fun getAnnotationType(): AnnotationGroup? {
        // Perimeter measurements belong to the polyline annotation group.
        return AnnotationGroup.POLYLINE_ANNOTATIONS
    }

    override fun createAnnotation(): PerimeterAnnotation {
        val shape: ArrowLineShape = ArrowLineShape(
            handler.color,
            handler.fillColor,
            handler.getThickness(),
            handler.getAlpha(),
            handler.getBorderStylePreset(),
            LineEndPair(handler.getLineEnds().first, handler.getLineEnds().second)
        )

        shape.measurement =
            MeasurementProperties(
                handler.measurementValueConfiguration.getScale(),
                handler.measurementValueConfiguration.getPrecision(),
                MeasurementMode.PERIMETER,
                handler.fragment.getDocument()?.asInternalDocument()?.secondaryMeasurementUnit
            )

        return PerimeterAnnotation(shape)
    }
}
