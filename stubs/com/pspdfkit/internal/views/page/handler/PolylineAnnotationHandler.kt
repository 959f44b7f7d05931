// Stand-in for the SDK's polyline tool handler: each touch down places a point of a polyline with the
// creation handler's current style and line ends (no measurement), drawn as the perimeter tool draws.
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.annotations.shapes.ArrowLineShape
import com.pspdfkit.internal.annotations.shapes.annotations.PerimeterAnnotation
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant
import lineends.LineEndPair

internal class PolylineAnnotationHandler(
    handler: AnnotationCreationHandler,
    toolVariant: AnnotationToolVariant
) : AnnotationHandlerBase<PerimeterAnnotation?>(handler, toolVariant) {
    override val annotationTool: AnnotationTool
        get() = AnnotationTool.POLYLINE

    override fun getAnnotationType(): AnnotationGroup? = AnnotationGroup.POLYLINE_ANNOTATIONS

    override fun createAnnotation(): PerimeterAnnotation =
        PerimeterAnnotation(
            ArrowLineShape(
                handler.color,
                handler.fillColor,
                handler.getThickness(),
                handler.getAlpha(),
                handler.getBorderStylePreset(),
                LineEndPair(handler.getLineEnds().first, handler.getLineEnds().second)
            )
        )
}
