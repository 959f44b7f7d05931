// Stands in for the SDK's InkAnnotationPreview of the inspector.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class InkAnnotationPreviewInspectorView extends AnnotationPreviewInspectorView {
    public InkAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) { super(context, controller); }
}
