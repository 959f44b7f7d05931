// Stand-in for the SDK's base of text markup annotations: the rects of the marked text (PDF
// coordinates) and the box around them.
package com.pspdfkit.annotations;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRectsAnnotation extends Annotation {
    private static final int RECTS = 30;

    protected BaseRectsAnnotation(int pageIndex, List<RectF> rects) {
        super(pageIndex);
        setRects(rects);
        getInternal().getProperties().clearDirty();
    }

    public List<RectF> getRects() { return get(RECTS, new ArrayList<>()); }

    public void setRects(List<RectF> rects) {
        List<RectF> copy = new ArrayList<>();
        RectF box = null;
        for (RectF rect : rects) {
            RectF sorted = new RectF(rect);
            sorted.sort();
            copy.add(new RectF(rect));
            if (box == null) box = sorted;
            else box.union(sorted);
        }
        getInternal().getProperties().setProperty(RECTS, copy);
        // PDF boxes keep the top above the bottom.
        if (box != null) setBoundingBox(new RectF(box.left, box.bottom, box.right, box.top));
    }
}
