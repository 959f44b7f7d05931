/*
 * Contract for objects that sync a drawable shape with a PDF annotation: creating an annotation,
 * pushing shape state onto an existing one, and pulling annotation changes into the shape.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.shapes.AnnotationShape;
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties;

public interface ShapeAnnotationDelegate extends AnnotationShape {

    /**
     * These defaults make the description, measurement, path and visibility hooks optional,
     * returning null or false or doing nothing.
     */
    default @Nullable String getDescription() {
        return null;
    }

    default void setMeasurements(@Nullable MeasurementProperties measurement) {}

    default boolean hasPath() {
        return false;
    }

    default boolean setFlag(boolean visible) {
        return false;
    }

    Annotation createAnnotation(int page, Matrix matrix, float scale);

    boolean syncAnnotation(@NonNull Annotation annotation, Matrix matrix, float scale);

    /**
     * updateAnnotation is applyAnnotationChanges with drawingFinished set to true.
     */
    default boolean updateAnnotation(@NonNull Annotation annotation, Matrix matrix, float scale) {
        return applyAnnotationChanges(annotation, matrix, scale, true);
    }

    boolean applyAnnotationChanges(Annotation annotation, Matrix matrix, float scale, boolean drawingFinished);
}
