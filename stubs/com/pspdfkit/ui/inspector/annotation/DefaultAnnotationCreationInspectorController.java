// Stands in for the SDK's annotation creation inspector controller (com.pspdfkit.ui.inspector.annotation.DefaultAnnotationCreationInspectorController); only the members
// a merged class's branches name (its measurement pickers' callbacks). Their bodies are not in this build and no caller in it reaches those branches, so they refuse.
package com.pspdfkit.ui.inspector.annotation;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.internal.model.e_2;
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;

import java.util.ArrayList;

public class DefaultAnnotationCreationInspectorController {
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
