/*
 * Drives a PointsShape from an annotation's point list and exposes the shape's points for editing
 * and export. applyAnnotationChanges first lets MeasuredShapeAnnotation apply colours, borders and
 * measurements. updatePoints then maps the annotation's page points into overlay space and
 * replaces the shape's points when they differ. lastPointsHash skips that mapping when the points
 * are unchanged, and addPoint resets it so that the next apply compares again after a local edit.
 * getScaledPoints maps the points back to page space, and matchesState compares a set of style
 * values against the shape.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.internal.annotations.shapes.PointsShape;
import lineends.LineEndPair;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.MatrixPointUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PointsShapeAnnotation<ShapeDelegate extends PointsShape> extends MeasuredShapeAnnotation<ShapeDelegate> {

    /**
     * Hash of the annotation points that were last applied to the shape.
     */
    private int lastPointsHash;

    public PointsShapeAnnotation(@NonNull final ShapeDelegate shape) {
        super(shape);
    }

    /**
     * Calls finish on the shape, the same call updatePoints makes when drawing is finished.
     */
    public final void invalidateShape() {
        shape.finish();
    }

    /**
     * Allows to make a shape interactive. This means that the last point of the shape will be
     * replaced by new points.
     */
    public final void setInteractive(final boolean interactive) {
        shape.setReplaceLastPoint(interactive);
    }

    public final @Nullable PointF getFirstPoint() {
        if (!shape.getPoints().isEmpty()) {
            return shape.getPoints().get(0);
        }
        return null;
    }

    /**
     * With more than two points this returns the point before the last one, for example index 3 of
     * five points. With one or two points it returns the first point.
     */
    public final @Nullable PointF getLastPoint() {
        if (shape.getPoints().isEmpty()) {
            return null;
        }
        if (shape.getPoints().size() > 2) {
            return shape.getPoints().get(shape.getPoints().size() - 2);
        }
        return shape.getPoints().get(0);
    }

    public int getPointCount() {
        return shape.getPoints().size();
    }

    public @NonNull List<PointF> getPoints() {
        return shape.getPoints();
    }

    public final void resetPath() {
        shape.removeLastPoint();
    }

    /**
     * Checks if the points of the annotation changed and if so applies the new points.
     */
    private boolean updatePoints(Annotation annotation, Matrix matrix, float scale,
                                 boolean drawingFinished) {
        boolean annotationChanged = false;

        List<PointF> newPoints = AnnotationPropertySupport.getAnnotationPoints(annotation);
        // Unchanged points since the last applied call skip mapping entirely. The initial 0
        // differs from the hash 1 of an empty List, so the first call always proceeds.
        if (lastPointsHash == newPoints.hashCode()) {
            return false;
        }
        lastPointsHash = newPoints.hashCode();
        // A copy of the matrix, post-scaled by 1/scale, so mapped coordinates are divided by
        // scale: with scale 4, a mapped (80, 40) becomes (20, 10).
        Matrix pageToAdaptedOverlay = new Matrix(matrix);
        float scaleBack = 1f / scale;
        pageToAdaptedOverlay.postScale(scaleBack, scaleBack);
        List<PointF> adaptedPoints = new ArrayList<>(newPoints.size());

        for (PointF point : newPoints) {
            PointF pointF = new PointF();
            MatrixPointUtils.mapPointTo(point, pointF, pageToAdaptedOverlay);
            adaptedPoints.add(pointF);
        }

        List<PointF> pointsList = shape.getPoints();
        // A shape with fewer than two points is always replaced, even when the lists are equal.
        // finish is called only when drawingFinished is set.
        if (pointsList.size() < 2 || !adaptedPoints.equals(pointsList)) {
            shape.replacePoints(adaptedPoints);
            if (drawingFinished) {
                shape.finish();
            }
            annotationChanged = true;
        }
        return annotationChanged;
    }

    @Override
    public void addPoint(@NonNull PointF point, Matrix matrix, float scale) {
        // Zero makes the next updatePoints compare the annotation's points again, since the
        // shape's points have just changed locally.
        lastPointsHash = 0;
        super.addPoint(point, matrix, scale);
    }

    @Override
    public boolean applyAnnotationChanges(Annotation annotation, Matrix matrix, float scale,
                                          boolean drawingFinished) {
        boolean annotationChanged = super.applyAnnotationChanges(annotation, matrix, scale,
                drawingFinished);
        // Points are applied after style and measurement, and a change in either step sets the
        // result.
        annotationChanged |= updatePoints(annotation, matrix, scale, drawingFinished);
        return annotationChanged;
    }

    public @NonNull List<PointF> getScaledPoints(Matrix matrix, float scale) {
        List<PointF> points = new ArrayList<>(shape.getPoints().size());
        for (PointF pointf : shape.getPoints()) {
            // Each point is scaled and unmapped, and the returned point is collected into a new
            // list rather than written back into the shape.
            PointF scaledPoint = MatrixPointUtils.scaleAndUnmapPoint(pointf, matrix, scale);
            points.add(scaledPoint);
        }
        return points;
    }

    /**
     * Checks if the passed color, fill, border and alpha match the current shape.
     *
     * @return true if they match, false otherwise.
     */
    public boolean matchesState(final int color, final int fillColor, final float borderWidth,
                                final BorderStyle borderStyle, final BorderEffect borderEffect,
                                final float borderEffectIntensity,
                                @Nullable final List<Integer> dashArray,
                                final float alpha, @Nullable final LineEndPair lineEndPair) {
        // Alpha matches when it equals either the stroke alpha or the fill alpha. lineEndPair is
        // accepted but not compared at this level.
        return shape.getStrokeColor() == color && shape.getFillColor() == fillColor
                && shape.getStrokeWidth() == borderWidth && shape.getBorderStyle() == borderStyle
                && shape.getBorderEffect() == borderEffect
                && shape.getBorderEffectIntensity() == borderEffectIntensity
                && Objects.equals(shape.getDashArray(), dashArray)
                && (shape.getStrokeAlpha() == alpha || shape.getFillAlpha() == alpha);
    }
}
