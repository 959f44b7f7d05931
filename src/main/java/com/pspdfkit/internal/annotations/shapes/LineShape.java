/*
 * Two-point line annotation built on ArrowLineShape; once both end points exist, further points
 * drag the end point instead of adding vertices.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.pspdfkit.annotations.LineEndType;
import lineends.LineEndPair;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public class LineShape extends ArrowLineShape {
    public LineShape() {
        this(0, 0, 1.0f, 1.0f, BorderStylePreset.SOLID, new LineEndPair(LineEndType.NONE, LineEndType.NONE));
    }

    public LineShape(int color, int fillColor, float lineWidth, float scale, BorderStylePreset style, LineEndPair lineEnds) {
        super(color, fillColor, lineWidth, scale, style, lineEnds);
    }

    /**
     * Replaces the point list with exactly the given start and end.
     */
    public void setEndpoints(float startX, float startY, float endX, float endY) {
        setPoints(new PointF[]{new PointF(startX, startY), new PointF(endX, endY)});
    }

    @Override
    public void addPoint(PointF newPoint, Matrix pathTransform, float scale) {
        if (this.points.size() < 2) {
            super.addPoint(newPoint, pathTransform, scale);
            return;
        }
        // A line has only two points, so further points move the end point.
        this.points.get(1).set(newPoint);
        // The point is changed in place without going through the base addPoint, so the
        // measurement is refreshed here for the new length.
        updateMeasurement();
    }
}
