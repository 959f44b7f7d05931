/*
 * Converts between an ArrowLineShape and a PolylineAnnotation, adding line-end handling to the
 * point and measurement synchronisation of the parent classes. createAnnotation and syncAnnotation
 * both map the shape's points back to page space with getScaledPoints, and both need at least two
 * points. applyAnnotationChanges reads line ends from the annotation into the shape.
 * syncAnnotationProperties writes the shape's line ends onto the annotation.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.PolylineAnnotation;
import com.pspdfkit.internal.annotations.shapes.ArrowLineShape;
import lineends.LineEndPair;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;

import java.util.List;
import java.util.Objects;

abstract class PolylineShapeAnnotation<ShapeDelegate extends ArrowLineShape>
        extends PointsShapeAnnotation<ShapeDelegate> {

    public PolylineShapeAnnotation(@NonNull final ShapeDelegate shape) {
        super(shape);
    }

    @Override
    public Annotation createAnnotation(int page, Matrix matrix, float scale) {
        // Fewer than two page points yield null instead of an annotation. Otherwise the new
        // annotation receives every synced shape property.
        List<PointF> points = getScaledPoints(matrix, scale);
        if (points.size() < 2) {
            return null;
        }
        PolylineAnnotation annotation = new PolylineAnnotation(page, points);
        syncAnnotationProperties(annotation);
        return annotation;
    }

    @Override
    public boolean syncAnnotation(@NonNull Annotation annotation, Matrix matrix, float scale) {
        // Any other annotation type throws before any points are read.
        if (!(annotation instanceof PolylineAnnotation)) {
            throw new IllegalArgumentException("You need to pass a PolylineAnnotation to this shape.");
        }
        List<PointF> points = getScaledPoints(matrix, scale);
        // Too few points leave the annotation untouched and report no change, so properties are
        // not synced either.
        if (points.size() < 2) {
            return false;
        }
        boolean hasChanges = false;
        PolylineAnnotation polylineAnnotation = (PolylineAnnotation) annotation;
        // Points are written only when they differ from the annotation's current list.
        if (!polylineAnnotation.getPoints().equals(points)) {
            polylineAnnotation.setPoints(points);
            hasChanges = true;
        }
        hasChanges |= syncAnnotationProperties(annotation);
        return hasChanges;
    }

    @Override
    public boolean applyAnnotationChanges(Annotation annotation, Matrix matrix, float scale,
                                          boolean drawingFinished) {
        boolean annotationChanged = super.applyAnnotationChanges(annotation, matrix, scale,
                drawingFinished);
        LineEndPair newLineEnds = AnnotationPropertySupport.getLineEnds(annotation);
        // A null line-end pair from the annotation never clears the shape's line ends.
        if (!Objects.equals(newLineEnds, shape.getLineEnds()) && newLineEnds != null) {
            shape.setLineEnds(newLineEnds);
            annotationChanged = true;
        }
        return annotationChanged;
    }

    @Override
    public boolean syncAnnotationProperties(@NonNull Annotation annotation) {
        boolean annotationChanged = super.syncAnnotationProperties(annotation);

        LineEndPair lineEndPair = AnnotationPropertySupport.getLineEnds(annotation);
        LineEndPair shapeLineEnds = shape.getLineEnds();
        if (!Objects.equals(lineEndPair, shapeLineEnds)) {
            // A missing start or end type on the shape is written as LineEndType.NONE.
            LineEndType start = shapeLineEnds.start != null ? (LineEndType) shapeLineEnds.start :
                    LineEndType.NONE;
            LineEndType end = shapeLineEnds.end != null ? (LineEndType) shapeLineEnds.end : LineEndType.NONE;
            annotationChanged |= AnnotationPropertySupport.applyLineEnds(annotation, start, end);
        }

        return annotationChanged;
    }

    @Override
    public boolean matchesState(final int color, final int fillColor, final float borderWidth,
                                final BorderStyle borderStyle, final BorderEffect borderEffect,
                                final float borderEffectIntensity, @Nullable final List<Integer> dashArray,
                                final float alpha, @Nullable final LineEndPair lineEndPair) {
        // Adds the line-end comparison that PointsShapeAnnotation.matchesState leaves out.
        return super.matchesState(color, fillColor, borderWidth, borderStyle, borderEffect,
                borderEffectIntensity, dashArray, alpha, lineEndPair)
                && Objects.equals(shape.getLineEnds(), lineEndPair);
    }
}
