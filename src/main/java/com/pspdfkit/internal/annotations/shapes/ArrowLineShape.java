/*
 * Draws an open line or polyline annotation with optional decorations at both ends and an optional
 * measurement label. drawShape pulls each end point back along the line for closed decorations,
 * then builds the path, straight or cloudy, in unscaled page space. It strokes the path, draws the
 * label, and then draws each decoration rotated to the line's direction. The start and end angles
 * it computes are kept in fields that the label code reads, so labels only match the current
 * points after drawShape has run. The scaledPath buffer is reused for the line and for each
 * decoration.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;

import com.pspdfkit.annotations.LineEndType;
import lineends.LineEndPair;
import com.pspdfkit.annotations.measurements.MeasurementMode;
import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.ArrayList;
import java.util.List;

public class ArrowLineShape extends PointsShape {
    /**
     * Decoration length offset in page units, recomputed in onGeometryChanged from a base of 12 so
     * it follows the current transform and scale.
     */
    private float arrowSize;
    protected final Path path;
    private final Path scaledPath;
    private final float lineEndScale = 1.75f;
    /**
     * Rotation in radians of the start and end decorations, set by computeEndPoint during
     * drawShape and read by the label methods.
     */
    protected float startAngle = 0.0f;
    protected float endAngle = 0.0f;
    private LineEndPair lineEnds;

    public ArrowLineShape() {
        this(0, 0, 1.0f, 1.0f, BorderStylePreset.SOLID, new LineEndPair(LineEndType.NONE, LineEndType.NONE));
    }

    public ArrowLineShape(int color, int fillColor, float lineWidth, float scale, BorderStylePreset style, LineEndPair lineEnds) {
        super(color, fillColor, lineWidth, scale, style);
        this.path = new Path();
        this.scaledPath = new Path();
        this.arrowSize = 12.0f;
        this.lineEnds = lineEnds;
    }

    public LineEndPair getLineEnds() {
        return this.lineEnds;
    }

    public void setLineEnds(LineEndPair lineEnds) {
        this.lineEnds = lineEnds;
    }

    @Override
    public void onGeometryChanged() {
        super.onGeometryChanged();
        this.arrowSize = MatrixPointUtils.mapScaleValue(12.0f, this.transform) / this.scale;
    }

    /**
     * Gap between a line end and its decoration: zero when both points are equal, otherwise 1.75
     * times the scaled border width plus arrowSize, so a width of 2 with arrowSize 12 gives 15.5.
     */
    private float computeEndOffset(PointF start, PointF end) {
        return LineEndPaths.computeGapWithOffsets(start, end, this.scaledBorderWidth, 1.75f, this.arrowSize);
    }

    @Override
    public void drawShape(Canvas canvas, Paint linePaint, Paint fillPaint, float scale) {
        if (this.points.size() < 2) {
            return;
        }
        PointF p1 = this.points.get(0);
        PointF p2 = this.points.get(1);
        // p0 and p3 are taken counting from the end of the list, so the end decoration follows the
        // last segment while the start decoration follows the first.
        PointF p0 = (PointF) ListElementAccessor.getFromEnd(2, this.points);
        PointF p3 = (PointF) ListElementAccessor.getFromEnd(1, this.points);
        // The end points must be computed before the path, because closed decorations move the
        // path's first and last vertices.
        EndPoint end1EndPoint = computeEndPoint(this.lineEnds.start, p1, p2);
        this.startAngle = end1EndPoint.angle;
        EndPoint end2EndPoint = computeEndPoint(this.lineEnds.end, p3, p0);
        this.endAngle = end2EndPoint.angle;
        if (!isCloudy()) {
            this.path.reset();
            this.path.moveTo(end1EndPoint.x, end1EndPoint.y);
            // With two points the second point is also the last, so the path goes straight to the
            // adjusted end instead of to the raw second point.
            if (p2 == p3) {
                this.path.lineTo(end2EndPoint.x, end2EndPoint.y);
            } else {
                this.path.lineTo(p2.x, p2.y);
            }
            // Inner vertices are added unchanged; only the outer two are adjusted.
            if (this.points.size() > 3) {
                for (int i = 2; i < this.points.size() - 1; i++) {
                    this.path.lineTo(this.points.get(i).x, this.points.get(i).y);
                }
            }
            if (p2 != p3) {
                this.path.lineTo(end2EndPoint.x, end2EndPoint.y);
            }
        } else {
            // Cloudy borders use the same adjusted vertex list, and ShapeMath turns it into
            // scalloped segments at the scaled intensity.
            List<PointF> pointList = new ArrayList<>(this.points.size());
            pointList.add(new PointF(end1EndPoint.x, end1EndPoint.y));
            if (p2 == p3) {
                pointList.add(new PointF(end2EndPoint.x, end2EndPoint.y));
            } else {
                pointList.add(new PointF(p2.x, p2.y));
            }
            if (this.points.size() > 3) {
                for (int i2 = 2; i2 < this.points.size() - 1; i2++) {
                    pointList.add(this.points.get(i2));
                }
            }
            if (p2 != p3) {
                pointList.add(new PointF(end2EndPoint.x, end2EndPoint.y));
            }
            ShapeMath.createPolygonPath(pointList, this.scaledIntensity, this.path, false);
        }
        // The path stays in unscaled coordinates and is copied through a scale matrix into
        // scaledPath, so draws at different zooms never compound.
        if (scale != 1.0f) {
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scale, scale);
            GraphicsUtils.transformPath(this.path, this.scaledPath, scaleMatrix);
            canvas.drawPath(this.scaledPath, linePaint);
        } else {
            canvas.drawPath(this.path, linePaint);
        }
        // The label is drawn between the line and the decorations; the decorations overwrite
        // scaledPath, so they must come after the line draw.
        drawMeasurement(canvas, scale);
        // Each decoration sits at the raw tip, not the pulled-back point, and takes its gap from
        // the first or last segment.
        if (this.lineEnds.start != LineEndType.NONE) {
            drawLineEnd(canvas, linePaint, fillPaint, scale, this.lineEnds.start, p1, computeEndOffset(p1, p2), end1EndPoint.angle);
        }
        if (this.lineEnds.end != LineEndType.NONE) {
            drawLineEnd(canvas, linePaint, fillPaint, scale, this.lineEnds.end, p3, computeEndOffset(p0, p3), end2EndPoint.angle);
        }
    }

    /**
     * A label needs a measurement, a text paint and a label string. Distance measurements run the
     * label along the first segment, and any other mode places it next to the last point.
     */
    private void drawMeasurement(Canvas canvas, float scale) {
        if (this.measurement == null || this.textPaint == null || this.label == null) {
            return;
        }
        if (this.measurement.getMode() == MeasurementMode.DISTANCE) {
            drawLabelOnCurve(this.label, canvas, scale);
        } else {
            drawAngledLabel(this.label, canvas, scale);
        }
    }

    /**
     * Places the label at the midpoint of the first segment, pushed sideways by the text offset,
     * and rotates the canvas so the text runs along the line. The rotation turns about the canvas
     * origin, so the anchor is converted to polar form (mag, lineAngle) and rotated back by the
     * angle, which lands it at the right spot once the canvas turns. For example, an angle of 2.0
     * rad is flipped to about 5.14.
     */
    private void drawLabelOnCurve(String text, Canvas canvas, float scale) {
        PointF p1 = this.points.get(0);
        PointF p2 = this.points.get(1);
        double angle = this.startAngle;
        // Keep the label upright by flipping angles that would render it upside down.
        if (angle < 4.71238898038469d && angle > 1.5707963267948966d) {
            if (angle > 3.141592653589793d) {
                angle -= 3.141592653589793d;
            } else {
                angle += 3.141592653589793d;
            }
        }
        double rotationDegrees = Math.toDegrees(angle);
        double textOffset = computeTextOffset(0.0f);
        // The offset direction is a quarter turn back from the line angle, so the label sits
        // beside the line rather than on it.
        double offsetAngle = angle - 1.5707963267948966d;
        double around = ((p1.x + p2.x) / 2.0f) + (Math.cos(offsetAngle) * textOffset);
        double miny = (Math.sin(offsetAngle) * textOffset) + ((p1.y + p2.y) / 2.0f);
        double lineAngle = Math.atan2(miny, around);
        double mag = Math.sqrt((miny * miny) + (around * around));
        double finalAngle = lineAngle - angle;
        float x = (float) (Math.cos(finalAngle) * mag);
        float y = (float) (Math.sin(finalAngle) * mag);
        canvas.save();
        canvas.rotate((float) rotationDegrees);
        drawText(canvas, scale, text, x, y);
        canvas.restore();
    }

    /**
     * Places the label relative to the last point according to endAngle. Between pi and 2 pi it
     * moves up by the full offset; otherwise it moves down by a smaller offset plus the text size,
     * so the text clears the line end.
     */
    private void drawAngledLabel(String text, Canvas canvas, float scale) {
        float textOffset;
        PointF endPoint = (PointF) ListElementAccessor.getFromEnd(1, this.points);
        if (this.endAngle > 3.141592653589793d && this.endAngle < 6.283185307179586d) {
            textOffset = -computeTextOffset(0.0f);
        } else {
            textOffset = computeTextOffset(-6.0f) + this.textPaint.getTextSize();
        }
        float x = endPoint.x;
        float y = endPoint.y + textOffset;
        canvas.save();
        drawText(canvas, scale, text, x, y);
        canvas.restore();
    }

    /**
     * Stroke width plus 14 plus the adjustment, mapped through the transform and scale; a stroke
     * of 2 gives 16 before mapping, or 10 with an adjustment of -6.
     */
    private float computeTextOffset(float adjust) {
        return MatrixPointUtils.scaleWithMatrix(getStrokeWidth() + (adjust + 14.0f), this.transform, this.scale);
    }

    /**
     * Returns the point where the line should stop for the given decoration type, together with
     * the decoration's angle; NONE returns the raw point with angle 0.
     */
    private EndPoint computeEndPoint(LineEndType lineEndType, PointF end, PointF opposite) {
        EndPoint point = new EndPoint();
        point.x = end.x;
        point.y = end.y;
        float ox = opposite.x;
        float oy = opposite.y;
        if (lineEndType == LineEndType.NONE) {
            return point;
        }
        float gap = computeEndOffset(end, opposite);
        // Nudging equal coordinates by 0.01 keeps atan2 and the unit vector defined for vertical,
        // horizontal or zero-length segments, and the 0.001 distance floor guards the division.
        if (point.x == ox) {
            ox += 0.01f;
        }
        if (point.y == oy) {
            oy += 0.01f;
        }
        double dx2 = Math.pow(ox - point.x, 2.0d);
        double dy2 = Math.pow(oy - point.y, 2.0d);
        float dist = (float) Math.sqrt(dy2 + dx2);
        if (dist <= 0.001f) {
            dist = 0.001f;
        }
        float ux = (ox - point.x) / dist;
        float uy = (oy - point.y) / dist;
        // Pi minus this atan2 turns the decoration's +x tip away from the opposite point. End
        // (0,0) with opposite (10,0) gives about pi, and a closed end with a gap of 15.5 then
        // moves the line's end to about (15.5, 0).
        point.angle = (float) (3.141592653589793d - Math.atan2(point.y - oy, ox - point.x));
        // Closed line ends pull the line back so it does not poke through the decoration.
        if (LineEndPaths.isOpenEnd(lineEndType)) {
            point.x = end.x;
            point.y = end.y;
        } else {
            point.x = ux * gap + end.x;
            point.y = uy * gap + end.y;
        }
        return point;
    }

    /**
     * Builds the decoration in local coordinates, sized by the gap with the border width setting
     * only the tip overshoot. It then scales, rotates and finally translates the path to the
     * scaled tip; translating last keeps the rotation about the tip rather than about the canvas
     * origin.
     */
    private void drawLineEnd(Canvas canvas, Paint linePaint, Paint lineFillPaint, float scale, LineEndType lineEnd, PointF point, float gap, float angle) {
        if (this.points.size() < 2) {
            return;
        }
        Path arrowEndPath = LineEndPaths.createEndPath(lineEnd, this.scaledBorderWidth, gap);
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scale, scale);
        scaleMatrix.postRotate((float) Math.toDegrees(angle));
        scaleMatrix.postTranslate(point.x * scale, point.y * scale);
        GraphicsUtils.transformPath(arrowEndPath, this.scaledPath, scaleMatrix);
        // Dashes and round caps would distort the decoration, so the path effect is cleared and
        // the cap squared, then both are restored and the caller's paint ends unchanged.
        PathEffect pathEffect = linePaint.getPathEffect();
        Paint.Cap originalCap = linePaint.getStrokeCap();
        linePaint.setPathEffect(null);
        linePaint.setStrokeCap(Paint.Cap.SQUARE);
        // Only closed decorations are filled, and only with a non-transparent fill color; the fill
        // goes first so the outline stays on top.
        if (lineFillPaint != null && LineEndPaths.isClosedEnd(lineEnd) && lineFillPaint.getColor() != 0) {
            canvas.drawPath(this.scaledPath, lineFillPaint);
        }
        canvas.drawPath(this.scaledPath, linePaint);
        linePaint.setPathEffect(pathEffect);
        linePaint.setStrokeCap(originalCap);
    }

    /**
     * Holds an adjusted end position and a decoration angle in radians; only this class creates
     * one.
     */
    public static class EndPoint {

        public float x;

        public float y;

        public float angle;

        private EndPoint() {
            this.x = 0.0f;
            this.y = 0.0f;
            this.angle = 0.0f;
        }
    }
}
