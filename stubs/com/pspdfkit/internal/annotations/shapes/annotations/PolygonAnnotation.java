// Stand-in for the SDK's polygon shape being drawn: a closed points shape (unscaled view coordinates)
// that becomes a polygon annotation on the page, styled like the shape.
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.shapes.PolygonShape;

import java.util.List;

public class PolygonAnnotation extends PointsShapeAnnotation<PolygonShape> {
    public PolygonAnnotation(PolygonShape shape) { super(shape); }

    @Override
    public Annotation createAnnotation(int page, Matrix matrix, float scale) {
        List<PointF> points = getScaledPoints(matrix, scale);
        // A polygon needs at least three corners to enclose an area.
        if (points.size() < 3) return null;
        com.pspdfkit.annotations.PolygonAnnotation annotation = new com.pspdfkit.annotations.PolygonAnnotation(page, points);
        syncAnnotationProperties(annotation);
        return annotation;
    }

    @Override
    public boolean syncAnnotation(Annotation annotation, Matrix matrix, float scale) {
        if (!(annotation instanceof com.pspdfkit.annotations.PolygonAnnotation)) {
            throw new IllegalArgumentException("You need to pass a PolygonAnnotation to this shape.");
        }
        List<PointF> points = getScaledPoints(matrix, scale);
        if (points.size() < 3) return false;
        boolean hasChanges = false;
        com.pspdfkit.annotations.PolygonAnnotation polygon = (com.pspdfkit.annotations.PolygonAnnotation) annotation;
        if (!polygon.getPoints().equals(points)) {
            polygon.setPoints(points);
            hasChanges = true;
        }
        hasChanges |= syncAnnotationProperties(annotation);
        return hasChanges;
    }
}
