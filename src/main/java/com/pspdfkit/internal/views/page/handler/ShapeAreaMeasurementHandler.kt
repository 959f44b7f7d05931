/*
 * The shape type given to the constructor selects everything type-specific. CIRCLE maps to the
 * ellipse area tool and the circle group; any other type maps to the rectangle area tool and the
 * square group. createAnnotation builds a BoundingShape of that type with the handler's style and
 * AREA measurement, and wraps it in a RectAnnotation for either type. Freeform drawing is turned
 * off for circles.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.internal.annotations.shapes.BoundingShape
import com.pspdfkit.internal.annotations.shapes.BoundingShape.ShapeType
import com.pspdfkit.internal.annotations.shapes.annotations.RectAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/** Handles drawing of shapes with area measurement. */
internal class ShapeAreaMeasurementHandler(
    handler: AnnotationCreationHandler,
    toolVariant: AnnotationToolVariant,
    private val shapeType: ShapeType
) : ShapeHandlerBase<RectAnnotation?>(handler, toolVariant) {
    override fun getAnnotationTool(): AnnotationTool =
        if (shapeType == ShapeType.CIRCLE) AnnotationTool.MEASUREMENT_AREA_ELLIPSE else AnnotationTool.MEASUREMENT_AREA_RECT

    override fun getAnnotationType(): AnnotationGroup? {
        return if (shapeType == ShapeType.CIRCLE) AnnotationGroup.CIRCLE_ANNOTATIONS else AnnotationGroup.SQUARE_ANNOTATIONS
    }

    override fun isFreeform(): Boolean {
        // For example, CIRCLE always gives false, whatever the base says; any other type gives the
        // base class's result.
        return if (shapeType != ShapeType.CIRCLE) super.isFreeform() else false
    }

    override fun createAnnotation(): RectAnnotation {
        val shape: BoundingShape = BoundingShape(
            handler.color,
            handler.fillColor,
            handler.getThickness(),
            handler.getAlpha(),
            handler.getBorderStylePreset(),
            shapeType
        )
        shape.measurement =
            MeasurementProperties(
                handler.measurementValueConfiguration.getScale(),
                handler.measurementValueConfiguration.getPrecision(),
                MeasurementMode.AREA,
                handler.fragment.getDocument()?.asInternalDocument()?.secondaryMeasurementUnit
            )

        // Circles also use RectAnnotation; the BoundingShape's type tells them apart.
        return RectAnnotation(shape)
    }
}
