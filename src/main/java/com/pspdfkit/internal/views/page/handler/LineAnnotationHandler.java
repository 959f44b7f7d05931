/*
 * Shape-mode handler for straight lines. It reports the line tool and group, passes endpoint
 * constraining to PointUtils.constrainLine, and builds each line from the creation handler's
 * current colour, fill, thickness, alpha, border style preset and line ends.
 */
package com.pspdfkit.internal.views.page.handler;

import android.graphics.PointF;

import com.pspdfkit.internal.annotations.shapes.annotations.LineAnnotation2;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class LineAnnotationHandler extends BaseShapeModeHandler<LineAnnotation2> {
    public LineAnnotationHandler(AnnotationCreationHandler annotationCreationHandler, AnnotationToolVariant annotationToolVariant) {
        super(annotationCreationHandler, annotationToolVariant);
    }

    @Override
    public void constrainLinePoints(PointF pointF, PointF pointF2) {
        // Nothing is returned, so any constraint can only take effect through the two points
        // passed in.
        PointUtils.constrainLine(pointF, pointF2);
    }

    @Override
    public AnnotationTool getTool() {
        return AnnotationTool.LINE;
    }

    @Override
    public AnnotationGroup getAnnotationsType() {
        return AnnotationGroup.LINE_ANNOTATIONS;
    }

    @Override
    public LineAnnotation2 createAnnotation() {
        // Settings are read at creation time, so each new line uses whatever the creation handler
        // holds at that moment.
        return new LineAnnotation2(this.handler.getColor(), this.handler.getFillColor(), this.handler.getThickness(), this.handler.getAlpha(), this.handler.getBorderStylePreset(), this.handler.getLineEnds());
    }
}
