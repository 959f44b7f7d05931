// Stand-in for the SDK's line annotation: two points (PDF coordinates), the box around them, and line ends.
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.core.util.Pair;

public class LineAnnotation extends ShapeAnnotation {
    public LineAnnotation(int pageIndex, PointF start, PointF end) {
        super(pageIndex);
        setPoints(start, end);
    }

    public LineAnnotation(int pageIndex, RectF rect) {
        super(pageIndex);
        setBoundingBox(rect);
        getInternal().getProperties().clearDirty();
    }

    /** The line drawn to calibrate a measurement scale between the two points. */
    public static LineAnnotation createCalibrationLineAnnotation(int pageIndex, PointF start, PointF end) {
        return new LineAnnotation(pageIndex, start, end);
    }

    @Override
    public AnnotationType getType() { return AnnotationType.LINE; }

    public Pair<PointF, PointF> getPoints() { return get(POINTS, null); }

    public void setPoints(PointF start, PointF end) {
        getInternal().getProperties().setProperty(POINTS, new Pair<>(new PointF(start.x, start.y), new PointF(end.x, end.y)));
        setBoundingBox(new RectF(Math.min(start.x, end.x), Math.max(start.y, end.y), Math.max(start.x, end.x), Math.min(start.y, end.y)));
    }

    public Pair<LineEndType, LineEndType> getLineEnds() { return get(LINE_ENDS, new Pair<>(LineEndType.NONE, LineEndType.NONE)); }

    public void setLineEnds(LineEndType start, LineEndType end) {
        getInternal().getProperties().setProperty(LINE_ENDS, new Pair<>(start, end));
    }
}
