// Stands in for the SDK's RedactionAnnotationPreview of the inspector.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class RedactionAnnotationPreviewInspectorView extends AnnotationPreviewInspectorView {
    public RedactionAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) { super(context, controller); }
}
