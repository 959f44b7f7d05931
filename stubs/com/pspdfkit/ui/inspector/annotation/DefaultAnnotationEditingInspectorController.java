// Stands in for the SDK's inspector controller of the selected annotations: the fragment binds it to the selection's
// controller; its toggle shows the first commit's pickers for the selection (AnnotationInspectorBindings) over the document.
package com.pspdfkit.ui.inspector.annotation;

import android.view.ViewGroup;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.undo.annotations.EditListener;
import com.pspdfkit.internal.views.inspector.AnnotationInspectorBindings;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;
import com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController;

public class DefaultAnnotationEditingInspectorController implements AnnotationInspectorController {
    private final PdfFragment fragment;
    private final AnnotationEditingController controller;
    private final EditListener editListener;
    private final PropertyInspector inspector;

    public DefaultAnnotationEditingInspectorController(PdfFragment fragment, AnnotationEditingController controller, EditListener editListener) {
        this.fragment = fragment;
        this.controller = controller;
        this.editListener = editListener;
        this.inspector = new PropertyInspector(fragment.requireContext());
    }

    @Override
    public boolean hasAnnotationInspector() { return controller.hasCurrentlySelectedAnnotations(); }

    @Override
    public void toggleAnnotationInspector(boolean animate) {
        if (inspector.getParent() == null && !hasAnnotationInspector()) return;
        inspector.toggle((ViewGroup) fragment.getView(), () -> new AnnotationInspectorBindings(fragment.requireContext(),
                controller.getCurrentlySelectedAnnotations(), ((InternalDocument) fragment.getDocument()).getAnnotationHelper(), editListener).createInspectorViews());
    }

    /** The selection's pickers hold no scale: the inspector is opened as it is. */
    @Override
    public void displayScalePicker(boolean animate) {
        if (inspector.getParent() == null) toggleAnnotationInspector(animate);
    }
}
