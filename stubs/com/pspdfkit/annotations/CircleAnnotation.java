// Stand-in for the SDK's ellipse annotation: a page and a bounding box.
package com.pspdfkit.annotations;

import android.graphics.RectF;

public class CircleAnnotation extends ShapeAnnotation {
    public CircleAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.CIRCLE; }
}
