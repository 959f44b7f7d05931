/*
 * Builds area-measuring polygon annotations for the area polygon tool. createAnnotation copies the
 * creation handler's current style into a PolygonShape: color, fill, thickness, alpha and border
 * preset. It then attaches AREA measurement properties made from the handler's scale, its
 * precision and the open document's secondary unit. updateAnnotationState runs the base update
 * first, then sets the annotation's flag from the shape's render state.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.internal.annotations.shapes.PolygonShape
import com.pspdfkit.internal.annotations.shapes.AnnotationShape
import com.pspdfkit.internal.annotations.shapes.annotations.PolygonAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class AreaPolygonMeasurementHandler(
    handler: AnnotationCreationHandler,
    toolVariant: AnnotationToolVariant
) : AnnotationHandlerBase<PolygonAnnotation?>(handler, toolVariant) {
    override val annotationTool: AnnotationTool
        get() = AnnotationTool.MEASUREMENT_AREA_POLYGON

    override fun getAnnotationType(): AnnotationGroup? {
        return AnnotationGroup.POLYGON_ANNOTATIONS
    }

    override fun updateAnnotationState() {
        super.updateAnnotationState()
        // Nothing to update while no annotation exists.
        if (annotation != null) {
            // The flag is false while the render state is IN_PROGRESS and true for any other
            // state.
            annotation!!.setFlag(annotation!!.state !== AnnotationShape.RenderState.IN_PROGRESS)
        }
    }

    override fun createAnnotation(): PolygonAnnotation {
        val shape: PolygonShape = PolygonShape(
            handler.color,
            handler.fillColor,
            handler.getThickness(),
            handler.getAlpha(),
            handler.getBorderStylePreset()
        )

        shape.measurement =
            MeasurementProperties(
                handler.measurementValueConfiguration.getScale(),
                handler.measurementValueConfiguration.getPrecision(),
                MeasurementMode.AREA,
                handler.fragment.getDocument()?.asInternalDocument()?.secondaryMeasurementUnit
            )

        return PolygonAnnotation(shape)
    }
}
