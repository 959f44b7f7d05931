// Stand-in for the SDK's rectangle/ellipse shape annotation being drawn: a bounding shape (unscaled
// view coordinates) that becomes a square or circle annotation on the page, styled like the shape; an
// annotation's changes bring its box to the shape.
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.CircleAnnotation;
import com.pspdfkit.annotations.SquareAnnotation;
import com.pspdfkit.internal.annotations.shapes.BoundingShape;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public class RectAnnotation extends MeasuredShapeAnnotation<BoundingShape> {
    public RectAnnotation(BoundingShape shape) { super(shape); }

    public RectAnnotation(int color, int fillColor, float thickness, float alpha, boolean hasBorder, BoundingShape.ShapeType shapeType) {
        this(new BoundingShape(color, fillColor, thickness, alpha,
                new BorderStylePreset(hasBorder ? BorderStyle.SOLID : BorderStyle.NONE), shapeType));
    }

    /** The annotation's box (page coordinates) becomes the shape's, through the page matrix and back by the scale; a finished
     * drawing is done. */
    @Override
    public boolean applyAnnotationChanges(Annotation annotation, Matrix matrix, float scale, boolean drawingFinished) {
        boolean annotationChanged = super.applyAnnotationChanges(annotation, matrix, scale, drawingFinished);
        RectF box = annotation.getBoundingBox();
        MatrixPointUtils.mapRect(box, matrix);
        box = new RectF(box.left / scale, box.top / scale, box.right / scale, box.bottom / scale);
        box.sort();
        if (!box.equals(shape.getBounds())) {
            shape.setBounds(box);
            annotationChanged = true;
        }
        // A finished drawing is no longer in progress, so renders take it.
        if (drawingFinished) shape.setState(com.pspdfkit.internal.annotations.shapes.AnnotationShape.RenderState.DONE);
        return annotationChanged;
    }

    @Override
    public Annotation createAnnotation(int page, Matrix matrix, float scale) {
        if (!shape.hasPoints()) return null;
        RectF bounds = shape.getBounds();
        PointF a = MatrixPointUtils.scaleAndUnmapPoint(new PointF(bounds.left, bounds.top), matrix, scale);
        PointF b = MatrixPointUtils.scaleAndUnmapPoint(new PointF(bounds.right, bounds.bottom), matrix, scale);
        RectF box = new RectF(Math.min(a.x, b.x), Math.max(a.y, b.y), Math.max(a.x, b.x), Math.min(a.y, b.y));
        Annotation annotation = shape.getShapeType() == BoundingShape.ShapeType.CIRCLE
                ? new CircleAnnotation(page, box) : new SquareAnnotation(page, box);
        syncAnnotationProperties(annotation);
        return annotation;
    }
}
