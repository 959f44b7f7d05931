/*
 * Draws a polygon from its points, closing the outline once the shape is finished, with an
 * optional cloudy border, fill and measurement label. Each draw rebuilds the path, then draws the
 * label, the fill and the outline in that order inside a saved canvas state. Transparent shapes
 * are drawn into an offscreen layer so the outline can clear the fill beneath it without erasing
 * page content.
 */
package com.pspdfkit.internal.annotations.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;

public class PolygonShape extends PointsShape {
    /**
     * Reusable buffer for the canvas clip bounds when the offscreen layer is opened.
     */
    private final Rect bounds;
    private final Path path;
    private final Matrix scaleMatrix;
    private final Path scaledPath;

    public PolygonShape() {
        this(0, 0, 1.0f, 1.0f, BorderStylePreset.SOLID);
    }

    public PolygonShape(int color, int fillColor, float lineWidth, float scale, BorderStylePreset style) {
        super(color, fillColor, lineWidth, scale, style);
        this.path = new Path();
        this.scaledPath = new Path();
        this.scaleMatrix = new Matrix();
        this.bounds = new Rect();
    }

    /**
     * Rebuilds the path from the current points on each draw. Cloudy borders come from ShapeMath
     * with winding fill, and straight ones use even-odd fill, so self-crossing outlines show
     * holes.
     */
    private void buildPath() {
        if (isCloudy()) {
            ShapeMath.createPolygonPath(this.points, this.scaledIntensity, this.path, isFinished());
            this.path.setFillType(Path.FillType.WINDING);
            return;
        }
        this.path.reset();
        Path path = this.path;
        List<PointF> list = this.points;
        path.moveTo(list.get(0).x, this.points.get(0).y);
        for (int i = 0; i < this.points.size(); i++) {
            Path path2 = this.path;
            List<PointF> list2 = this.points;
            path2.lineTo(list2.get(i).x, this.points.get(i).y);
        }
        // Only a finished polygon is closed, so one still in progress shows an open outline.
        if (isFinished()) {
            this.path.close();
        }
        this.path.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    public void drawShape(Canvas canvas, Paint linePaint, Paint fillPaint, float scale) {
        if (this.points.size() < 2) {
            return;
        }
        buildPath();
        // restoreToCount with the first save's count also pops the layer opened below.
        int clippingLayer = canvas.save();
        if (isTransparent()) {
            if (canvas.getClipBounds(this.bounds)) {
                Rect rect = this.bounds;
                canvas.saveLayer(rect.left, rect.top, rect.right, rect.bottom, null);
            } else {
                canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null);
            }
        }
        drawLabel(canvas, scale);
        drawStroke(canvas, fillPaint, scale);
        drawOutline(canvas, linePaint, fillPaint, scale);
        canvas.restoreToCount(clippingLayer);
    }

    private void drawOutline(Canvas canvas, Paint linePaint, Paint fillPaint, float scale) {
        if (!hasBorder()) {
            return;
        }
        if (scale != 1.0f) {
            this.scaleMatrix.setScale(scale, scale);
            GraphicsUtils.transformPath(this.path, this.scaledPath, this.scaleMatrix);
            drawPathWithClear(canvas, this.scaledPath, linePaint, fillPaint);
            return;
        }
        drawPathWithClear(canvas, this.path, linePaint, fillPaint);
    }

    /**
     * For transparent shapes with a fill, the outline area is cleared first so the fill and a
     * translucent stroke do not blend where they overlap; this depends on the layer opened in
     * drawShape.
     */
    private void drawPathWithClear(Canvas canvas, Path path, Paint linePaint, Paint fillPaint) {
        if (fillPaint != null && this.points.size() > 2 && isTransparent()) {
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(path, linePaint);
            linePaint.setXfermode(null);
        }
        canvas.drawPath(path, linePaint);
    }

    /**
     * Fills the path with the paint passed in, which drawShape supplies as the fill paint, and
     * only once there are at least three points.
     */
    private void drawStroke(Canvas canvas, Paint paint, float scale) {
        if (paint != null && this.points.size() > 2) {
            if (scale != 1.0f) {
                this.scaleMatrix.setScale(scale, scale);
                GraphicsUtils.transformPath(this.path, this.scaledPath, this.scaleMatrix);
                canvas.drawPath(this.scaledPath, paint);
                return;
            }
            canvas.drawPath(this.path, paint);
        }
    }

    /**
     * The label shows once the polygon has at least three points and is finished or in state DONE;
     * otherwise an empty string is drawn in its place.
     */
    private void drawLabel(Canvas canvas, float scale) {
        if (this.label != null && this.measurement != null && this.textPaint != null) {
            if (this.points.size() > 2 && (isFinished() || getState() == AnnotationShape.RenderState.DONE)) {
                drawTextAtTop(this.label, canvas, scale);
            } else {
                drawTextAtTop("", canvas, scale);
            }
        }
    }

    /**
     * Anchors the text above the topmost point, the one with the smallest y, with ties going to
     * the smaller x; of (5,2), (3,2) and (4,8) it picks (3,2).
     */
    private void drawTextAtTop(String text, Canvas canvas, float scale) {
        PointF topPoint = this.points.get(0);
        for (PointF p : this.points) {
            if (p.y < topPoint.y || (p.y == topPoint.y && p.x < topPoint.x)) {
                topPoint = p;
            }
        }
        float textOffset = computeTextOffset();
        float x = topPoint.x;
        float y = topPoint.y - textOffset;
        canvas.save();
        drawText(canvas, scale, text, x, y);
        canvas.restore();
    }

    /**
     * Stroke width plus 14, mapped through the transform and scale; a stroke of 2 gives 16 before
     * mapping.
     */
    private float computeTextOffset() {
        return MatrixPointUtils.scaleWithMatrix(14.0f + getStrokeWidth(), this.transform, this.scale);
    }
}
