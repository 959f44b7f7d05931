// Stand-in for the SDK's strikeout text markup annotation.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.List;

public class StrikeOutAnnotation extends BaseRectsAnnotation {
    public StrikeOutAnnotation(int pageIndex, List<RectF> rects) { super(pageIndex, rects); }

    @Override
    public AnnotationType getType() { return AnnotationType.STRIKEOUT; }
}
