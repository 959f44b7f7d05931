// Stand-in for the SDK's highlight text markup annotation.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.List;

public class HighlightAnnotation extends BaseRectsAnnotation {
    public HighlightAnnotation(int pageIndex, List<RectF> rects) { super(pageIndex, rects); }

    @Override
    public AnnotationType getType() { return AnnotationType.HIGHLIGHT; }
}
