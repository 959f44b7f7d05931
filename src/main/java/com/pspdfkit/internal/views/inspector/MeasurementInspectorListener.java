/*
 * Sends z-index moves, measurement configuration picks and precision picks for one captured
 * annotation to static methods of AnnotationInspectorBindings. The bindings and the annotation are
 * passed first, then the picked value. The int kind only affects configuration picks: kind 1 calls
 * setMeasurementConfiguration, and any other kind calls updateMeasurementConfiguration. Z-index
 * and precision events always reach the same method, so one instance can listen to all three
 * views.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationZIndexMove;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.ui.inspector.views.MeasurementValueConfigurationPickerListener;
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;
import com.pspdfkit.ui.inspector.views.ZIndexInspectorView;

public final class MeasurementInspectorListener
    implements ZIndexInspectorView.ZIndexChangeListener,
        MeasurementValueConfigurationPickerListener,
        PrecisionPickerInspectorView.PrecisionPickerListener {

    public final int kind;
    public final AnnotationInspectorBindings owner;
    public final Annotation annotation;

    /**
     * Unlike the other listeners here, the kind comes first in this constructor.
     */
    public MeasurementInspectorListener(
            int n, AnnotationInspectorBindings annotationInspectorBindings, Annotation annotation) {
        this.kind = n;
        this.owner = annotationInspectorBindings;
        this.annotation = annotation;
    }

    @Override
    public final void onConfigurationPicked(
            MeasurementValueConfiguration measurementValueConfiguration) {
        switch (this.kind) {
            case 1:
                AnnotationInspectorBindings.setMeasurementConfiguration(
                        this.owner, this.annotation, measurementValueConfiguration);
                break;
            default:
                AnnotationInspectorBindings.updateMeasurementConfiguration(
                        this.owner, this.annotation, measurementValueConfiguration);
                break;
        }
    }

    /**
     * The view that fired the move is forwarded along with the move, and the kind is not read.
     */
    @Override
    public final void onMoveExecuted(ZIndexInspectorView zIndexInspectorView, AnnotationZIndexMove annotationZIndexMove) {
        AnnotationInspectorBindings.applyZIndexMove(this.owner, this.annotation, zIndexInspectorView, annotationZIndexMove);
    }

    @Override
    public final void onPrecisionPicked(MeasurementPrecision measurementPrecision) {
        AnnotationInspectorBindings.applyMeasurementPrecision(this.owner, this.annotation, measurementPrecision);
    }
}
