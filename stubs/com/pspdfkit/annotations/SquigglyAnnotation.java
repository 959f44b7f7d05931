// Stand-in for the SDK's squiggly text markup annotation.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.List;

public class SquigglyAnnotation extends BaseRectsAnnotation {
    public SquigglyAnnotation(int pageIndex, List<RectF> rects) { super(pageIndex, rects); }

    @Override
    public AnnotationType getType() { return AnnotationType.SQUIGGLY; }
}
