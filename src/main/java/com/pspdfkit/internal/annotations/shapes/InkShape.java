/*
 * Freehand ink annotation made of several strokes, each a list of points. addPoint appends to the
 * current stroke and extends one shared spline path, and after endDrawing the next point starts a
 * new stroke. drawShape fills the strokes' bounding box when a fill color is set, draws
 * single-point strokes as dots, and then strokes the shared path. It scales copies rather than the
 * stored geometry.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.utils.PdfUtils;

import java.util.ArrayList;
import java.util.List;

public final class InkShape extends BaseShape {
    /**
     * True while a stroke is being drawn; addPoint checks it to decide whether the next point
     * opens a new stroke.
     */
    private boolean active;
    private List<PointF> currentStroke;
    /**
     * All strokes, always ending with currentStroke, which may be empty.
     */
    private final List<List<PointF>> strokes;
    private final Matrix scaleMatrix = new Matrix();
    private final Path scaledPath = new Path();
    private final Path path = new Path();

    public InkShape() {
        this(0, 0, 1.0f, 1.0f);
    }

    public List<List<PointF>> getStrokes() {
        return this.strokes;
    }

    /**
     * Replaces all strokes with the given ones plus a fresh empty current stroke and rebuilds the
     * path; the inner lists are added by reference, not copied. Setting active to true makes the
     * next addPoint use that empty stroke. Strokes under two points get no spline but still draw
     * as dots.
     */
    public void setStrokes(List<List<PointF>> originalStrokes, Matrix pathTransform, float scale) {
        this.strokes.clear();
        this.active = true;
        this.path.reset();
        this.strokes.addAll(originalStrokes);
        this.currentStroke = new ArrayList(500);
        this.strokes.add(this.currentStroke);
        for (List<PointF> points : originalStrokes) {
            if (points.size() >= 2) {
                SplinePathBuilder.addSplineToPath(this.path, points);
            }
        }
    }

    public InkShape(int color, int backgroundColor, float lineWidth, float scale) {
        super(color, backgroundColor, lineWidth, scale);
        this.strokes = new ArrayList();
        this.currentStroke = new ArrayList(500);
        List<List<PointF>> list = this.strokes;
        list.add(this.currentStroke);
    }

    @Override
    public void addPoint(PointF newPoint, Matrix pathTransform, float scale) {
        if (!this.active && !this.currentStroke.isEmpty()) {
            this.currentStroke = new ArrayList(500);
            this.strokes.add(this.currentStroke);
        }
        this.active = true;
        if (this.currentStroke.isEmpty()) {
            this.path.moveTo(newPoint.x, newPoint.y);
            this.currentStroke.add(newPoint);
            return;
        }
        PointF lastPoint = (PointF) ListElementAccessor.getFromEnd(1, this.currentStroke);
        this.currentStroke.add(newPoint);
        SplinePathBuilder.addSplineToPath(this.path, this.currentStroke);
    }

    @Override
    public boolean hasPoints() {
        return !this.currentStroke.isEmpty();
    }

    public void endDrawing() {
        this.active = false;
    }

    public boolean isDrawing() {
        return this.active;
    }

    @Override
    public void applyStyle(Paint strokePaint, Paint fillPaint, float scale) {
        super.applyStyle(strokePaint, fillPaint, scale);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(null);
    }

    @Override
    public void drawShape(Canvas canvas, Paint strokePaint, Paint fillPaint, float scale) {
        // The fill is a rectangle around all strokes, computed with the stroke width, not the
        // inked area itself.
        if (fillPaint != null && getFillColor() != 0) {
            RectF boundingBox = PdfUtils.boundingBoxFromLines(this.strokes, strokePaint.getStrokeWidth());
            // The box is in page units, so it is scaled the same way as the path.
            if (scale != 1.0f) {
                this.scaleMatrix.setScale(scale, scale);
                MatrixPointUtils.mapRectNormalized(boundingBox, this.scaleMatrix);
            }
            canvas.drawRect(boundingBox, fillPaint);
        }
        // Strokes with a single point are drawn as dots.
        for (List<PointF> list : this.strokes) {
            if (list.size() == 1) {
                PointF point = list.get(0);
                canvas.drawPoint(point.x * scale, point.y * scale, strokePaint);
            }
        }
        if (!this.path.isEmpty()) {
            if (scale == 1.0f) {
                canvas.drawPath(this.path, strokePaint);
                return;
            }
            this.scaleMatrix.setScale(scale, scale);
            GraphicsUtils.transformPath(this.path, this.scaledPath, this.scaleMatrix);
            canvas.drawPath(this.scaledPath, strokePaint);
        }
    }
}
