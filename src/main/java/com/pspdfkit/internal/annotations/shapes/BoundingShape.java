/*
 * Builds, measures and draws a rectangle or ellipse from a bounding box. The bounds come either
 * from setBounds or from addPoint. In addPoint the first point fixes one corner, and later points
 * stretch the box to at least a minimum size. After each later point, the measurement label is
 * recomputed from the current bounds. drawShape builds a path from the same bounds, inset by half
 * the border width. It fills that path with the secondary paint, strokes it with the primary
 * paint, and then draws the label centered, shrinking its text until it fits.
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
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.utilities.GraphicsUtils;
import com.pspdfkit.internal.utilities.measurements.MeasurementLabelValue;
import com.pspdfkit.internal.utilities.measurements.MeasurementUtils;
import com.pspdfkit.internal.annotations.shapes.helpers.RoundRectPathBuilder;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.Arrays;
import java.util.List;

/** A rectangular or elliptical shape defined by its bounds. */
public class BoundingShape extends BorderedShape {
    /** The bounds in which the shape is drawn. */
    @NonNull private final RectF bounds = new RectF();

    /**
     * Path is rebuilt from scratch on every drawShape call, and scaledPath holds its scaled copy
     * when scrollDistance is not 1, so neither allocates per frame.
     */
    @NonNull private final Path path = new Path();
    @NonNull private final Path scaledPath = new Path();
    @NonNull private final Matrix scaleMatrix = new Matrix();
    @NonNull private final RectF strokeBounds = new RectF();

    /** The coordinates of the first added point. */
    private float downX = -1;

    /**
     * The value -1 in either coordinate means no down point yet, so a first point lying exactly at
     * x or y -1 is not kept as the corner.
     */
    private float downY = -1;

    @NonNull private final ShapeType shapeType;

    /**
     * Set by setBounds and by addPoint once a box exists; hasPoints reports it, so a shape with
     * only a down point has no points.
     */
    private boolean boundsSet = false;

    /**
     * Reused buffer that Canvas.getClipBounds fills when a transparent shape needs a layer.
     */
    @NonNull private final Rect clipBounds = new Rect();

    public BoundingShape(@NonNull ShapeType shapeType) {
        // Defaults to color 0 for both stroke and fill, full alpha, and a solid border.
        this(0, 0, 1f, 1f, BorderStylePreset.SOLID, shapeType);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        // Sorting lets callers pass any two opposite corners; (10, 20, 0, 5) is stored as (0, 5,
        // 10, 20).
        bounds.set(left, top, right, bottom);
        bounds.sort();
        boundsSet = true;
    }

    public void setBounds(@NonNull RectF bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @NonNull
    public RectF getBounds() {
        // Returns the live field, so a caller that edits it changes the drawn shape without
        // setting the bounds flag.
        return bounds;
    }

    @NonNull
    public ShapeType getShapeType() {
        return shapeType;
    }

    public BoundingShape(
        @ColorInt int strokeColor,
        @ColorInt int fillColor,
        float strokeAlpha,
        float fillAlpha,
        @NonNull BorderStylePreset borderStylePreset,
        @NonNull ShapeType shapeType) {
        super(
            strokeColor,
            fillColor,
            strokeAlpha,
            fillAlpha,
            borderStylePreset
        );
        this.shapeType = shapeType;
    }

    /**
     * The first call only records the corner; drawing and measurement begin from the second call.
     */
    @Override
    public void addPoint(@NonNull PointF point, @NonNull Matrix matrix, float zoomScale) {
        // We need a down point.
        if (this.downX == -1 || downY == -1) {
            this.downX = point.x;
            this.downY = point.y;
        } else {
            // Calculate the minimal distance between the minimal and the maximal corner of the
            // bounding box.

            final float minimumSquare =
                MatrixPointUtils.mapScaleValue(32f, matrix) / zoomScale;
            // Border width and the minimum square are mapped through the page matrix and divided
            // by zoom, so the minimum stays a fixed on-screen size whatever the zoom.
            float borderWidth = MatrixPointUtils.mapScaleValue(getStrokeWidth(), matrix) / zoomScale;
            // A cloudy border adds its scaled intensity, because the cloud bumps take extra room
            // beyond the stroke.
            if (isCloudy()) {
                borderWidth += ShapeMath.scaleIntensity(scaledIntensity);
            }
            // We want the minimal size to be either 2 times the border or at least minimalSquare
            // pixels.
            final float minimalSize = Math.max(2 * borderWidth, minimumSquare);

            // Do we have big enough square between minimal and the maximal corner
            if (Math.abs(point.x - this.downX) >= minimalSize
                && Math.abs(point.y - this.downY) >= minimalSize) {
                // Sure we do, create a bounding box.
                bounds.set(this.downX, this.downY, point.x, point.y);
                // If the drag is too small on either axis, this branch is skipped and earlier
                // bounds stay as they were. For example, with a minimal size of 20, a drag of 30
                // by 10 keeps the old box.
                bounds.sort();
                boundsSet = true;
            } else if (!boundsSet) {
                // Store minimal values
                final float dirX = point.x >= this.downX ? 1f : -1f;
                // The direction keeps the minimum box on the side the pointer moved toward. For a
                // corner (50,50), a point at (40,60) and a size of 20, the box becomes
                // (30,50)-(50,70) after sorting.
                final float dirY = point.y >= this.downY ? 1f : -1f;
                bounds.set(
                    this.downX,
                    this.downY,
                    this.downX + (dirX * minimalSize),
                    this.downY + (dirY * minimalSize));
                bounds.sort();
                boundsSet = true;
            }

            // Runs after every point past the first, even when the bounds did not change.
            updateMeasurement();
        }
    }

    @Override
    public void updateMeasurement() {
        // No label is computed without a measurement or with a non-positive scale, so nothing
        // divides by zero.
        if (measurement != null && scale > 0) {
            MeasurementLabelValue measurementValue = null;
            switch (shapeType) {
                case CIRCLE:
                    {
                        // The bounds are divided by the page matrix's X scale relative to the
                        // measurement scale, turning view sizes into page sizes before the area is
                        // computed.
                        float scaleX = MatrixPointUtils.getMatrixScaleX(transform) / scale;
                        float radiusX = bounds.width() / scaleX;
                        float radiusY = bounds.height() / scaleX;
                        measurementValue =
                            MeasurementUtils.calculateCircularAreaValue(measurement, radiusX, radiusY);
                        break;
                    }
                case SQUARE:
                    {
                        // The corners are passed in clockwise order from top-left.
                        List<PointF> points =
                            Arrays.asList(
                                new PointF(bounds.left, bounds.top),
                                new PointF(bounds.right, bounds.top),
                                new PointF(bounds.right, bounds.bottom),
                                new PointF(bounds.left, bounds.bottom));
                        measurementValue =
                            MeasurementUtils.calculateMeasurementFromViewPoints(
                                measurement, scale, points, transform);
                        break;
                    }
            }

            // If no value is produced, the previous label stays in place.
            if (measurementValue != null) {
                this.label = measurementValue.getLabel();
            }
        }
    }

    @Override
    public boolean hasPoints() {
        return boundsSet;
    }

    @Override
    public void drawShape(
        @NonNull Canvas canvas,
        @NonNull Paint primaryPaint,
        @Nullable Paint secondaryPaint,
        float scrollDistance) {
        // An empty or inverted box draws nothing, including no label.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        path.reset();
        strokeBounds.set(bounds);

        // Inset by half the border width so the stroke stays inside the bounds.
        strokeBounds.inset(scaledBorderWidth / 2f, scaledBorderWidth / 2f);

        // Keep a minimum size so the shape doesn't disappear.
        if (strokeBounds.width() <= 0) {
            // Insetting by width - 1 turns a width w ≤ 0 into 2 - w. For example, -4 becomes 6, so
            // a border wider than the box still leaves a visible shape.
            strokeBounds.inset(strokeBounds.width() - 1, 0);
        }

        if (strokeBounds.height() <= 0) {
            strokeBounds.inset(0, strokeBounds.height() - 1);
        }
        // The sort restores left ≤ right and top ≤ bottom before the path builders read the rect.
        strokeBounds.sort();

        if (shapeType == ShapeType.CIRCLE) {
            if (isCloudy()) {
                ShapeMath.createCloudPath(this.strokeBounds, scaledIntensity, this.path);
            } else {
                // With corner radii of half the width and half the height, the round rect becomes
                // an ellipse.
                RoundRectPathBuilder.createRoundRectPath(
                    this.strokeBounds,
                    this.strokeBounds.width() / 2f,
                    this.strokeBounds.height() / 2f,
                    this.path);
            }
        } else if (shapeType == ShapeType.SQUARE) {
            if (isCloudy()) {
                ShapeMath.createRectanglePath(this.strokeBounds, scaledIntensity, this.path);
            } else {
                RoundRectPathBuilder.createRoundRectPath(this.strokeBounds, 0, 0, this.path);
            }
        } else {
            throw new IllegalStateException("Shape type is not implemented: " + this.shapeType);
        }

        // The save count is recorded before any saveLayer, so restoreToCount below pops both the
        // save and the layer.
        int saveCount = canvas.save();
        // A separate layer confines the CLEAR pass in drawPath to this shape's own pixels, leaving
        // content already on the canvas untouched.
        if (isTransparent()) {
            // Draw transparent shapes into their own layer.
            boolean clipBoundsExist = canvas.getClipBounds(this.clipBounds);
            if (clipBoundsExist) {
                canvas.saveLayer(
                    this.clipBounds.left,
                    this.clipBounds.top,
                    this.clipBounds.right,
                    this.clipBounds.bottom,
                    null);
            } else {
                canvas.saveLayer(
                    0, 0, (float) canvas.getWidth(), (float) canvas.getHeight(), null);
            }
        }

        // The stored path stays unscaled, and scrollDistance only scales the copy that is drawn.
        if (scrollDistance != 1) {
            scaleMatrix.setScale(scrollDistance, scrollDistance);
            GraphicsUtils.transformPath(this.path, this.scaledPath, scaleMatrix);
            if (secondaryPaint != null) {
                canvas.drawPath(this.scaledPath, secondaryPaint);
            }
            drawPath(canvas, this.scaledPath, primaryPaint, secondaryPaint);
        } else {
            if (secondaryPaint != null) {
                canvas.drawPath(path, secondaryPaint);
            }
            drawPath(canvas, path, primaryPaint, secondaryPaint);
        }

        // The label is drawn after the restore, so it sits outside the transparent layer.
        canvas.restoreToCount(saveCount);

        // Draw the label
        drawLabel(this.label, canvas, scrollDistance);
    }


    private void drawPath(Canvas canvas, Path path, Paint primaryPaint, Paint secondaryPaint) {
        // Without a border only the fill is drawn, and that happens in drawShape.
        if (!hasBorder()) {
            return;
        }
        if (secondaryPaint != null && isTransparent()) {
            // The CLEAR pass erases the fill under the stroke, so a translucent stroke does not
            // blend with the fill. The mode is reset afterwards so the shared paint is not left
            // clearing.
            primaryPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(path, primaryPaint);
            primaryPaint.setXfermode(null);
        }
        canvas.drawPath(path, primaryPaint);
    }

    /**
     * Scales the canvas by the zoom factor, resizes the text to fit, and then places the baseline
     * half a text size below the center, lifted by a one-unit padding mapped through the
     * transform.
     */
    private void drawLabel(@Nullable String label, @NonNull Canvas canvas, float zoomScale) {
        if (textPaint != null && measurement != null && label != null) {
            canvas.save();
            if (zoomScale != 1) {
                final Matrix matrix = new Matrix();
                matrix.setScale(zoomScale, zoomScale);
                canvas.concat(matrix);
            }

            updateTextSize();
            fitTextSize(label, textPaint);
            final float labelPadding = MatrixPointUtils.scaleWithMatrix(1, transform, scale);

            final float labelX = bounds.centerX();
            final float labelY = bounds.centerY() + textPaint.getTextSize() / 2;

            canvas.drawText(label, labelX, labelY - labelPadding, textPaint);
            canvas.restore();
        }
    }

    /**
     * Changes the paint's text size in place, so the smaller size stays on the paint after
     * drawing.
     */
    private void fitTextSize(@NonNull String label, Paint paint) {
        if (paint == null || label == null) {
            return;
        }

        // Padding is two mapped 7-unit margins plus twice the border width, taken from both the
        // width and the height.
        final float minimumWidthPadding =
            (MatrixPointUtils.scaleWithMatrix(7f, transform, scale) * 2)
                + (2 * scaledBorderWidth);

        float currentTextSize = paint.getTextSize();

        // Decrease the text size until the text fits or the size drops below 1.
        boolean fits = fitsText(label, paint, minimumWidthPadding);
        // The size steps down by 0.1 until the text fits or the size falls below 1. Text that
        // never fits ends just under 1, for example 12 → 11.9 → … → about 0.9.
        while (!fits && currentTextSize >= 1f) {
            currentTextSize -= 0.1f;
            paint.setTextSize(currentTextSize);
            fits = fitsText(label, paint, minimumWidthPadding);
        }
    }

    /**
     * Returns true if the text, drawn with the passed {@link Paint}, fits inside the bounds
     * reduced by the given padding.
     *
     * @param text the text that we are calculating
     * @param paint the Paint that holds the text we will measure
     * @param minimumWidthPadding the padding subtracted from the bounds
     * @return Returns true if the text fits, false if not.
     */
    private boolean fitsText(
        @NonNull String text, @NonNull Paint paint, float minimumWidthPadding) {
        final Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return bounds.width() - minimumWidthPadding > textBounds.width()
            && bounds.height() - minimumWidthPadding > textBounds.height();
    }

    /**
     * The only two kinds; drawShape throws for anything else.
     */
    public enum ShapeType {
        SQUARE,
        CIRCLE,
    }
}
