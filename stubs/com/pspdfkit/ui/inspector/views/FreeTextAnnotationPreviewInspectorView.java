// Stands in for the SDK's FreeTextAnnotationPreview of the inspector.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class FreeTextAnnotationPreviewInspectorView extends AnnotationPreviewInspectorView {
    public FreeTextAnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) { super(context, controller); }
}
