// Stand-in for the SDK's rectangle annotation: a page and a bounding box.
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class SquareAnnotation extends ShapeAnnotation {
    public SquareAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.SQUARE; }
}
