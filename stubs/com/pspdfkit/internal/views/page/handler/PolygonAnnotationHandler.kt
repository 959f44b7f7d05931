// Stand-in for the SDK's polygon tool handler: each touch down places a corner of a polygon in the
// creation handler's current style (no measurement), drawn as the area polygon tool draws.
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.annotations.shapes.PolygonShape
import com.pspdfkit.internal.annotations.shapes.annotations.PolygonAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class PolygonAnnotationHandler(
    handler: AnnotationCreationHandler,
    toolVariant: AnnotationToolVariant
) : AnnotationHandlerBase<PolygonAnnotation?>(handler, toolVariant) {
    override val annotationTool: AnnotationTool
        get() = AnnotationTool.POLYGON

    override fun getAnnotationType(): AnnotationGroup? = AnnotationGroup.POLYGON_ANNOTATIONS

    override fun createAnnotation(): PolygonAnnotation =
        PolygonAnnotation(PolygonShape(handler.color, handler.fillColor, handler.getThickness(), handler.getAlpha(), handler.getBorderStylePreset()))
}
