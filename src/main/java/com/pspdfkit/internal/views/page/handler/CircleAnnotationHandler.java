/*
 * Creation-mode handler for circles: it builds on the shared shape handler base, adds a
 * resize-guide drawing helper when the configuration enables resize guides for selected
 * annotations, and makes each new shape a rect annotation with the circle shape type.
 */
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.annotations.shapes.BoundingShape;
import com.pspdfkit.internal.annotations.shapes.annotations.RectAnnotation;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.handler.utils.ResizeGuideRenderer;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class CircleAnnotationHandler extends ShapeHandlerBase<RectAnnotation> {
    public CircleAnnotationHandler(AnnotationCreationHandler annotationCreationHandler, AnnotationToolVariant annotationToolVariant) {
        super(annotationCreationHandler, annotationToolVariant);
        PdfConfiguration configuration = annotationCreationHandler.getConfiguration();
        if (configuration.getSelectedAnnotationResizeGuidesEnabled()) {
            addDrawingHelper(new ResizeGuideRenderer(configuration));
        }
    }

    @Override
    public AnnotationTool getTool() {
        return AnnotationTool.CIRCLE;
    }

    @Override
    public AnnotationGroup getAnnotationsType() {
        return AnnotationGroup.CIRCLE_ANNOTATIONS;
    }

    @Override
    public RectAnnotation createAnnotation() {
        // Colour, fill, thickness and alpha are read from the creation handler at creation time,
        // so each new circle takes the settings current at that moment; the border flag comes from
        // the inherited hasBorder().
        return new RectAnnotation(this.handler.getColor(), this.handler.getFillColor(), this.handler.getThickness(), this.handler.getAlpha(), hasBorder(), BoundingShape.ShapeType.CIRCLE);
    }
}
