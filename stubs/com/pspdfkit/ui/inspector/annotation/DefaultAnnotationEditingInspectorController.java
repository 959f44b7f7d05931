// Stands in for the SDK's inspector controller of the selected annotations: the fragment binds it to the selection's
// controller; its toggle shows the first commit's pickers for the selection (AnnotationInspectorBindings) over the document.
package com.pspdfkit.ui.inspector.annotation;

import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.undo.annotations.EditListener;
import com.pspdfkit.internal.views.inspector.AnnotationInspectorBindings;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;

import java.util.List;

public class DefaultAnnotationEditingInspectorController extends BaseAnnotationInspectorController {
    private final AnnotationEditingController controller;
    private final EditListener editListener;

    public DefaultAnnotationEditingInspectorController(PdfFragment fragment, AnnotationEditingController controller, EditListener editListener) {
        super(fragment);
        this.controller = controller;
        this.editListener = editListener;
    }

    @Override
    public boolean hasAnnotationInspector() { return controller.hasCurrentlySelectedAnnotations(); }

    @Override
    List<PropertyInspectorView> createInspectorViews() {
        return new AnnotationInspectorBindings(fragment.requireContext(), controller.getCurrentlySelectedAnnotations(),
                ((InternalDocument) fragment.getDocument()).getAnnotationHelper(), editListener).createInspectorViews();
    }
}
