// Stand-in for the SDK's ink annotation: its strokes (PDF coordinates) and the box around them.
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class InkAnnotation extends Annotation {
    public InkAnnotation(int pageIndex) { super(pageIndex); }

    @Override
    public AnnotationType getType() { return AnnotationType.INK; }

    /** An ink annotation's stroke width is its border width. */
    public float getLineWidth() { return getBorderWidth(); }

    public void setLineWidth(float width) { setBorderWidth(width); }

    public List<List<PointF>> getLines() { return get(LINES, new ArrayList<>()); }

    public void setLines(List<List<PointF>> lines) {
        List<List<PointF>> copy = new ArrayList<>();
        RectF box = null;
        for (List<PointF> line : lines) {
            List<PointF> stroke = new ArrayList<>();
            for (PointF p : line) {
                stroke.add(new PointF(p.x, p.y));
                if (box == null) box = new RectF(p.x, p.y, p.x, p.y);
                else box.set(Math.min(box.left, p.x), Math.max(box.top, p.y), Math.max(box.right, p.x), Math.min(box.bottom, p.y));
            }
            copy.add(stroke);
        }
        getInternal().getProperties().setProperty(LINES, copy);
        if (box != null) setBoundingBox(box);
    }
}
