/*
 * Wraps a BaseShape and implements ShapeAnnotationDelegate by forwarding drawing, state,
 * visibility, hit tests and point input to it. Synchronisation runs along two opposite copy paths.
 * applyAnnotationChanges reads colour, fill colour, width and alphas from an annotation into the
 * shape, and syncAnnotationProperties writes them from the shape back onto an annotation. Both
 * compare each field first and return true only when something was copied. Subclasses extend both
 * paths and combine their own results with those of this class.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.internal.annotations.shapes.BaseShape;
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties;

public class ShapeAnnotationBase<DrawingShape extends BaseShape> implements ShapeAnnotationDelegate {

    /**
     * The single shape that every delegate call goes to; subclasses read and change it directly.
     */
    protected final @NonNull DrawingShape shape;

    public ShapeAnnotationBase(@NonNull DrawingShape shape) {
        this.shape = shape;
    }

    @Override
    public Annotation createAnnotation(int page, Matrix matrix, float scale) {
        return null;
    }

    @Override
    public boolean syncAnnotation(@NonNull Annotation annotation, Matrix matrix, float scale) {
        // By default, syncing only pushes the shared properties; point data is left to subclasses.
        return syncAnnotationProperties(annotation);
    }

    @NonNull
    @Override
    public RenderState getState() {
        return shape.getState();
    }

    @Override
    public @Nullable String getDescription() {
        return shape.getLabel();
    }

    @Override
    public void hide() {
        shape.hide();
    }

    @Override
    public boolean applyAnnotationChanges(Annotation annotation, Matrix matrix, float scale,
                                          boolean drawingFinished) {
        boolean annotationChanged = false;

        int annotationColor = annotation.getColor();
        if (shape.getStrokeColor() != annotationColor) {
            shape.setStrokeColor(annotationColor);
            annotationChanged = true;
        }

        int annotationFillColor = annotation.getFillColor();
        if (shape.getFillColor() != annotationFillColor) {
            shape.setFillColor(annotationFillColor);
            annotationChanged = true;
        }

        // Width is read through getBorderWidthFor, so ink annotations compare their line width and
        // all other annotations compare their border width.
        if (shape.getStrokeWidth() != getBorderWidthFor(annotation)) {
            shape.setStrokeWidth(getBorderWidthFor(annotation));
            annotationChanged = true;
        }

        // setAlphas takes stroke and fill alpha together, and its result decides whether this
        // counts as a change.
        if (shape.setAlphas(annotation.getAlpha(), annotation.getFillAlpha())) {
            annotationChanged = true;
        }
        return annotationChanged;
    }

    public boolean syncAnnotationProperties(@NonNull Annotation annotation) {
        boolean annotationChanged = false;

        if (shape.getStrokeColor() != annotation.getColor()) {
            annotation.setColor(shape.getStrokeColor());
            annotationChanged = true;
        }

        if (shape.getFillColor() != annotation.getFillColor()) {
            annotation.setFillColor(shape.getFillColor());
            annotationChanged = true;
        }

        // Stroke alpha maps to the annotation's alpha, and fill alpha maps to its fill alpha.
        if (shape.getStrokeAlpha() != annotation.getAlpha()) {
            annotation.setAlpha(shape.getStrokeAlpha());
            annotationChanged = true;
        }

        if (shape.getFillAlpha() != annotation.getFillAlpha()) {
            annotation.setFillAlpha(shape.getFillAlpha());
            annotationChanged = true;
        }

        // Ink annotations keep their width as line width rather than border width, matching the
        // read side.
        if (shape.getStrokeWidth() != getBorderWidthFor(annotation)) {
            if (annotation.getType() == AnnotationType.INK) {
                ((InkAnnotation) annotation).setLineWidth(shape.getStrokeWidth());
            } else {
                annotation.setBorderWidth(shape.getStrokeWidth());
            }
            annotationChanged = true;
        }

        return annotationChanged;
    }

    /**
     * Precondition: an annotation of type INK must be an InkAnnotation, since it is cast without a
     * check.
     */
    private float getBorderWidthFor(final Annotation annotation) {
        float borderWidth = 0;
        if (annotation.getType() == AnnotationType.INK) {
            borderWidth = ((InkAnnotation) annotation).getLineWidth();
        } else {
            borderWidth = annotation.getBorderWidth();
        }
        return borderWidth;
    }

    @Override
    public final void drawPreview(@NonNull final Canvas canvas, @NonNull final Paint strokePaint,
                                  @NonNull final Paint fillPaint) {
        shape.drawPreview(canvas, strokePaint, fillPaint);
    }

    @Override
    public boolean hasPath() {
        // True only when the shape carries measurement properties.
        return shape.getMeasurement() != null;
    }

    @Override
    public boolean updateAnnotation(@NonNull Annotation annotation, Matrix matrix, float scale) {
        // Updating means applying with drawingFinished set, so point-based subclasses also finish
        // their shape.
        return applyAnnotationChanges(annotation, matrix, scale, true);
    }

    @Override
    public final void drawShape(@NonNull final Canvas canvas, @NonNull final Paint strokePaint,
                                @NonNull final Paint fillPaint) {
        shape.drawShape(canvas, strokePaint, fillPaint);
    }

    @Override
    public void addPoint(@NonNull PointF point, Matrix matrix, float scale) {
        shape.addPoint(point, matrix, scale);
    }

    @Override
    public void setState(@NonNull RenderState state) {
        shape.setState(state);
    }

    @Override
    public boolean setFlag(final boolean visible) {
        return shape.setVisible(visible);
    }

    @Override
    public void setMeasurements(@Nullable final MeasurementProperties measurement) {
        shape.setMeasurement(measurement);
    }

    @Override
    public boolean hitTest(final float toleranceInPoints, @NonNull final Matrix annotationToPdf) {
        return shape.hitTest(toleranceInPoints, annotationToPdf);
    }

    @Override
    public boolean hasPoints() {
        return shape.hasPoints();
    }
}
