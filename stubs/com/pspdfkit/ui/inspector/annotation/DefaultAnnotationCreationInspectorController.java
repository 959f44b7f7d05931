// Stands in for the SDK's annotation creation inspector controller (com.pspdfkit.ui.inspector.annotation.DefaultAnnotationCreationInspectorController):
// the fragment binds it to the creation mode's controller; its toggle shows the first commit's creation inspector
// (AnnotationPropertyInspectorController) for the active tool over the document. The measurement pickers' callbacks
// that a merged class's branches name are not in this build and no caller in it reaches those branches, so they refuse.
package com.pspdfkit.ui.inspector.annotation;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.internal.model.e_2;
import com.pspdfkit.internal.views.inspector.AnnotationPropertyInspectorController;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

import java.util.ArrayList;
import java.util.List;

public class DefaultAnnotationCreationInspectorController extends BaseAnnotationInspectorController {
    private final AnnotationCreationController controller;

    public DefaultAnnotationCreationInspectorController(PdfFragment fragment, AnnotationCreationController controller) {
        super(fragment);
        this.controller = controller;
    }

    @Override
    public boolean hasAnnotationInspector() {
        return controller.getActiveAnnotationTool() != null
                && new AnnotationPropertyInspectorController(controller).supportsAnyProperty(controller.getActiveAnnotationTool(), controller.getActiveAnnotationToolVariant());
    }

    @Override
    List<PropertyInspectorView> createInspectorViews() {
        return new AnnotationPropertyInspectorController(controller).createInspectorViews(controller.getActiveAnnotationTool(), controller.getActiveAnnotationToolVariant());
    }

    public static void g(DefaultAnnotationCreationInspectorController controller, MeasurementValueConfiguration configuration, PrecisionPickerInspectorView precisionPicker, Scale scale) {
        throw new UnsupportedOperationException("DefaultAnnotationCreationInspectorController.g is not in this build");
    }

    public static void a(DefaultAnnotationCreationInspectorController controller, e_2 document, ArrayList configurations, boolean value) {
        throw new UnsupportedOperationException("DefaultAnnotationCreationInspectorController.a is not in this build");
    }

    public static void d(DefaultAnnotationCreationInspectorController controller, PrecisionPickerInspectorView precisionPicker, e_2 document, Scale.UnitTo unitTo) {
        throw new UnsupportedOperationException("DefaultAnnotationCreationInspectorController.d is not in this build");
    }

    public static void b(DefaultAnnotationCreationInspectorController controller, e_2 document, com.pspdfkit.annotations.measurements.MeasurementPrecision precision) {
        throw new UnsupportedOperationException("DefaultAnnotationCreationInspectorController.b is not in this build");
    }
}
