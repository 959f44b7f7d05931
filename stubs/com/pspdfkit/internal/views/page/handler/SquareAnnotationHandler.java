// Stand-in for the SDK's square tool handler: a drag draws a rectangle annotation in the creation
// handler's current style, as the circle tool draws its circle.
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.annotations.shapes.BoundingShape;
import com.pspdfkit.internal.annotations.shapes.annotations.RectAnnotation;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.handler.utils.ResizeGuideRenderer;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class SquareAnnotationHandler extends ShapeHandlerBase<RectAnnotation> {
    public SquareAnnotationHandler(AnnotationCreationHandler annotationCreationHandler, AnnotationToolVariant annotationToolVariant) {
        super(annotationCreationHandler, annotationToolVariant);
        PdfConfiguration configuration = annotationCreationHandler.getConfiguration();
        if (configuration.getSelectedAnnotationResizeGuidesEnabled()) {
            addDrawingHelper(new ResizeGuideRenderer(configuration));
        }
    }

    @Override
    public AnnotationTool getTool() {
        return AnnotationTool.SQUARE;
    }

    @Override
    public AnnotationGroup getAnnotationsType() {
        return AnnotationGroup.SQUARE_ANNOTATIONS;
    }

    @Override
    public RectAnnotation createAnnotation() {
        return new RectAnnotation(this.handler.getColor(), this.handler.getFillColor(), this.handler.getThickness(), this.handler.getAlpha(), hasBorder(), BoundingShape.ShapeType.SQUARE);
    }
}
