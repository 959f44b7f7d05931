// Stand-in for the SDK's line shape annotation being drawn by the line tools: a two-point line shape
// (unscaled view coordinates) that becomes a line annotation on the page, styled like the shape.
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;
import lineends.LineEndPair;
import com.pspdfkit.internal.annotations.shapes.LineShape;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;

public class LineAnnotation2 extends PointsShapeAnnotation<LineShape> {
    public LineAnnotation2(LineShape shape) { super(shape); }

    public LineAnnotation2(int color, int fillColor, float thickness, float alpha, BorderStylePreset borderStylePreset,
            Pair<LineEndType, LineEndType> lineEnds) {
        this(new LineShape(color, fillColor, thickness, alpha, borderStylePreset, new LineEndPair(lineEnds.first, lineEnds.second)));
    }

    /** The line annotation for the two end points (PDF coordinates). */
    public LineAnnotation createCalibrationLine(int pageIndex, PointF start, PointF end) {
        return new LineAnnotation(pageIndex, start, end);
    }

    @Override
    public Annotation createAnnotation(int page, Matrix matrix, float scale) {
        List<PointF> points = getScaledPoints(matrix, scale);
        if (points.size() < 2) return null;
        LineAnnotation annotation = createCalibrationLine(page, points.get(0), points.get(points.size() - 1));
        syncAnnotationProperties(annotation);
        LineEndPair ends = shape.getLineEnds();
        annotation.setLineEnds(ends.start, ends.end);
        return annotation;
    }
}
