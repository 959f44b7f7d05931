// Stand-in for the SDK's base of the box-drawn shape tools (rectangle, ellipse): the drag's start and
// end are the corners of the shape's box.
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.internal.annotations.shapes.BaseShape;
import com.pspdfkit.internal.annotations.shapes.annotations.ShapeAnnotationBase;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public abstract class ShapeHandlerBase<T extends ShapeAnnotationBase<? extends BaseShape>> extends BaseShapeModeHandler<T> {
    public ShapeHandlerBase(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        super(handler, variant);
    }

    @Override
    protected boolean usesSmartGuides() { return false; }
}
