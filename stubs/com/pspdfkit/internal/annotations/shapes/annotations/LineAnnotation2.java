// Stand-in for the SDK's line shape being drawn by the line tools: its style and two end points (view
// coordinates), and the line annotation made from it.
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public class LineAnnotation2 {
    private final int color;
    private final int fillColor;
    private final float thickness;
    private final float alpha;
    private final Pair<LineEndType, LineEndType> lineEnds;
    private final PointF start = new PointF();
    private final PointF end = new PointF();

    public LineAnnotation2(int color, int fillColor, float thickness, float alpha, BorderStylePreset borderStylePreset,
            Pair<LineEndType, LineEndType> lineEnds) {
        this.color = color;
        this.fillColor = fillColor;
        this.thickness = thickness;
        this.alpha = alpha;
        this.lineEnds = lineEnds;
    }

    public void setEndpoints(PointF viewStart, PointF viewEnd) {
        start.set(viewStart);
        end.set(viewEnd);
    }

    /** The line annotation on the page, its points mapped from view to PDF coordinates. */
    public LineAnnotation createAnnotation(int page, Matrix pdfToView, float scale) {
        PointF pdfStart = new PointF(start.x, start.y);
        PointF pdfEnd = new PointF(end.x, end.y);
        MatrixPointUtils.unmapPoint(pdfStart, pdfToView);
        MatrixPointUtils.unmapPoint(pdfEnd, pdfToView);
        LineAnnotation annotation = new LineAnnotation(page, pdfStart, pdfEnd);
        annotation.setColor(color);
        annotation.setFillColor(fillColor);
        annotation.setBorderWidth(thickness);
        annotation.setAlpha(alpha);
        annotation.setLineEnds(lineEnds.first, lineEnds.second);
        return annotation;
    }
}
