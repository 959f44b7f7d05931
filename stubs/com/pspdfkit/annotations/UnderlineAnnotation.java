// Stand-in for the SDK's underline text markup annotation.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.List;

public class UnderlineAnnotation extends BaseRectsAnnotation {
    public UnderlineAnnotation(int pageIndex, List<RectF> rects) { super(pageIndex, rects); }

    @Override
    public AnnotationType getType() { return AnnotationType.UNDERLINE; }
}
