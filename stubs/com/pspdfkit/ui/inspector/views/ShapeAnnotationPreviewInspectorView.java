// Stands in for the SDK's shape preview of the inspector.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class ShapeAnnotationPreviewInspectorView extends AnnotationPreviewInspectorView {
    public ShapeAnnotationPreviewInspectorView(Context context, AnnotationType type, AnnotationCreationController controller) { super(context, controller); }
}
