// Stand-in for the SDK's polygon annotation: its closed outline's points (PDF coordinates) and the box around them.
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PolygonAnnotation extends ShapeAnnotation {
    public PolygonAnnotation(int pageIndex, List<PointF> points) {
        super(pageIndex);
        setPoints(points);
        getInternal().getProperties().clearDirty();
    }

    @Override
    public AnnotationType getType() { return AnnotationType.POLYGON; }

    public List<PointF> getPoints() { return get(POINTS, new ArrayList<>()); }

    public void setPoints(List<PointF> points) {
        List<PointF> copy = new ArrayList<>();
        RectF box = null;
        for (PointF p : points) {
            copy.add(new PointF(p.x, p.y));
            if (box == null) box = new RectF(p.x, p.y, p.x, p.y);
            else box.set(Math.min(box.left, p.x), Math.max(box.top, p.y), Math.max(box.right, p.x), Math.min(box.bottom, p.y));
        }
        getInternal().getProperties().setProperty(POINTS, copy);
        if (box != null) setBoundingBox(box);
    }
}
