// Stands in for the SDK's eraser preview of the inspector.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.annotations.configuration.AnnotationThicknessConfiguration;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class EraserPreviewInspectorView extends AnnotationPreviewInspectorView {
    public EraserPreviewInspectorView(Context context, AnnotationCreationController controller, AnnotationThicknessConfiguration configuration) { super(context, controller); }
}
