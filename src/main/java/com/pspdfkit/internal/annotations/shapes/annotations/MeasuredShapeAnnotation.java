/*
 * Adds border styling and measurement data to the base colour, width and alpha synchronisation for
 * bordered shapes. applyAnnotationChanges copies from annotation to shape: first the base
 * properties, then border style, effect, intensity and dash array, then precision, scale,
 * secondary unit and label through updateMeasurements. syncAnnotationProperties runs the same
 * comparisons in the opposite direction, writing shape values onto the annotation. Measurement
 * work is skipped whenever the shape carries no MeasurementProperties. lastSecondaryUnit remembers
 * the document unit last applied, so a change of unit alone also rebuilds the measurement.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit;
import com.pspdfkit.internal.annotations.shapes.BorderedShape;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.MiscUtils;
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties;

import java.util.Objects;

class MeasuredShapeAnnotation<DrawingShape extends BorderedShape>
        extends ShapeAnnotationBase<DrawingShape> {

    /**
     * Null until a measurement has been rebuilt. It is compared with Objects.equals, so a null
     * document unit matches this initial state.
     */
    private @Nullable SecondaryMeasurementUnit lastSecondaryUnit = null;

    public MeasuredShapeAnnotation(@NonNull final DrawingShape shape) {
        super(shape);
    }

    /**
     * Returns true when either the measurement or the label was changed on the shape.
     */
    private boolean updateMeasurements(@NonNull final Annotation annotation) {
        boolean annotationChanged = false;
        MeasurementProperties measurice = shape.getMeasurement();
        if (measurice == null) {
            return false;
        }
        final MeasurementPrecision precision =
                annotation.getInternal().getMeasurementPrecision();
        final Scale scale = annotation.getInternal().getMeasurementScale();
        final InternalDocument document = annotation.getInternal().getInternalDocument();
        // An annotation with no internal document gives no secondary unit, which is treated as
        // null.
        final SecondaryMeasurementUnit unit =
                document != null ? document.getSecondaryMeasurementUnit() : null;

        final boolean unitsChanged = !Objects.equals(unit, lastSecondaryUnit);
        final boolean measurementsChanged =
                !(measurice.getPrecision().equals(precision)
                        && measurice.getScale().equals(scale));
        // The measurement is rebuilt only when both scale and precision are present. A change with
        // either one missing is left for a later call, and because lastSecondaryUnit is updated
        // only here, a pending unit change also stays pending. The mode is carried over from the
        // current measurement.
        if ((measurementsChanged || unitsChanged) && scale != null && precision != null) {
            lastSecondaryUnit = unit;
            shape.setMeasurement(new MeasurementProperties(scale, precision, measurice.getMode(),
                    unit));
            annotationChanged = true;
        }
        // A null label never clears the shape's label; only a non-null label that differs is
        // copied.
        String label = annotation.getContents();
        if (label != null && !Objects.equals(shape.getLabel(), label)) {
            shape.setLabel(label);
            annotationChanged = true;
        }
        return annotationChanged;
    }

    @Override
    public boolean applyAnnotationChanges(Annotation annotation, Matrix matrix, float scale,
                                          boolean drawingFinished) {
        boolean annotationChanged = super.applyAnnotationChanges(annotation, matrix, scale,
                drawingFinished);
        // Each border field is copied only when it differs, and any copy sets the change flag.
        // Intensity is compared with exact float equality.
        if (shape.getBorderStyle() != annotation.getBorderStyle()) {
            shape.setBorderStyle(annotation.getBorderStyle());
            annotationChanged = true;
        }

        if (shape.getBorderEffect() != annotation.getBorderEffect()) {
            shape.setBorderEffect(annotation.getBorderEffect());
            annotationChanged = true;
        }

        if (shape.getBorderEffectIntensity() != annotation.getBorderEffectIntensity()) {
            shape.setBorderEffectIntensity(annotation.getBorderEffectIntensity());
            annotationChanged = true;
        }

        // Dash arrays are compared with Objects.equals, so two null arrays count as equal and
        // cause no copy.
        if (!Objects.equals(shape.getDashArray(), annotation.getBorderDashArray())) {
            shape.setDashArray(annotation.getBorderDashArray());
            annotationChanged = true;
        }

        annotationChanged |= updateMeasurements(annotation);
        return annotationChanged;
    }

    @Override
    public boolean syncAnnotationProperties(@NonNull Annotation annotation) {
        boolean annotationChanged = super.syncAnnotationProperties(annotation);

        if (shape.getBorderStyle() != annotation.getBorderStyle()) {
            annotation.setBorderStyle(shape.getBorderStyle());
            annotationChanged = true;
        }

        if (shape.getBorderEffect() != annotation.getBorderEffect()) {
            annotation.setBorderEffect(shape.getBorderEffect());
            annotationChanged = true;
        }

        if (shape.getBorderEffectIntensity() != annotation.getBorderEffectIntensity()) {
            annotation.setBorderEffectIntensity(shape.getBorderEffectIntensity());
            annotationChanged = true;
        }

        if (!Objects.equals(shape.getDashArray(), annotation.getBorderDashArray())) {
            annotation.setBorderDashArray(MiscUtils.copyList(shape.getDashArray()));
            annotationChanged = true;
        }

        // Without measurement data on the shape none of the steps below apply, and only the border
        // result is returned.
        MeasurementProperties measurice = shape.getMeasurement();
        if (measurice == null) {
            return annotationChanged;
        }
        // When the annotation has no entry under property key 1001, its measurement properties are
        // initialised first, before precision and scale are written, and that step alone counts as
        // a change.
        if (annotation.getInternal().getProperties().get(1001) == null) {
            AnnotationPropertySupport.initMeasurementProperties(annotation);
            annotationChanged = true;
        }

        if (!measurice.getPrecision().equals(annotation.getInternal().getMeasurementPrecision())) {
            annotation.getInternal().setMeasurementPrecision(measurice.getPrecision());
            annotationChanged = true;
        }

        if (!measurice.getScale().equals(annotation.getInternal().getMeasurementScale())) {
            annotation.getInternal().setMeasurementScale(measurice.getScale());
            annotationChanged = true;
        }

        // Unlike updateMeasurements, the label is written here even when the shape's label is
        // null, so the annotation's contents follow the shape exactly.
        if (!Objects.equals(annotation.getContents(), shape.getLabel())) {
            annotation.setContents(shape.getLabel());
            annotationChanged = true;
        }

        return annotationChanged;
    }
}
