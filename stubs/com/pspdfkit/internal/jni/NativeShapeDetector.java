// Stand-in for the engine's ink shape detector: matches one stroke against the circle, rectangle and
// line templates and answers the template identifier with a confidence in percent ("" for none).
package com.pspdfkit.internal.jni;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import java.util.List;

public final class NativeShapeDetector {
    private static final int PAGE = 64;

    public Pair<String, Integer> detectShape(NativePointsPager stroke) {
        List<PointF> points = new java.util.ArrayList<>();
        for (int offset = 0; offset < stroke.size(); offset += PAGE) {
            points.addAll(stroke.get(offset, Math.min(PAGE, stroke.size() - offset)));
        }
        if (points.size() < 3) return new Pair<>("", 0);
        RectF box = new RectF(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
        for (PointF p : points) box.union(p.x, p.y);
        float size = Math.max(box.width(), box.height());
        if (size <= 0) return new Pair<>("", 0);
        PointF first = points.get(0);
        PointF last = points.get(points.size() - 1);
        boolean closed = Math.hypot(first.x - last.x, first.y - last.y) < 0.25 * size;
        if (!closed) {
            // Largest distance from the chord, relative to its length.
            double chord = Math.hypot(last.x - first.x, last.y - first.y);
            double deviation = 0;
            for (PointF p : points) {
                deviation = Math.max(deviation, Math.abs((last.x - first.x) * (first.y - p.y) - (first.x - p.x) * (last.y - first.y)) / chord);
            }
            double error = deviation / chord;
            return error < 0.1 ? new Pair<>("PSPDFShapeTemplateIdentifierLine", confidence(error, 0.1)) : new Pair<>("", 0);
        }
        // Circle: spread of the distances from the box centre, relative to the radius (ellipse normalised).
        double rx = box.width() / 2, ry = box.height() / 2;
        double circleError = 0, rectError = 0;
        for (PointF p : points) {
            double dx = (p.x - box.centerX()) / rx, dy = (p.y - box.centerY()) / ry;
            circleError += Math.abs(Math.hypot(dx, dy) - 1);
            double edge = Math.min(Math.min(p.x - box.left, box.right - p.x), Math.min(p.y - box.top, box.bottom - p.y));
            rectError += edge / size;
        }
        circleError /= points.size();
        rectError /= points.size();
        if (circleError < 0.12 && circleError <= rectError) {
            return new Pair<>("PSPDFShapeTemplateIdentifierCircle", confidence(circleError, 0.12));
        }
        if (rectError < 0.05) return new Pair<>("PSPDFShapeTemplateIdentifierRectangle", confidence(rectError, 0.05));
        return new Pair<>("", 0);
    }

    private static int confidence(double error, double limit) {
        return (int) Math.round(100 * (1 - error / limit));
    }
}
