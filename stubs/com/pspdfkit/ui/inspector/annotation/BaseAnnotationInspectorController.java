// Stands in for the part the SDK's annotation inspector controllers share: a PropertyInspector panel that the toggle opens at
// the bottom of the fragment's view with the pickers the controller makes, and closes again.
package com.pspdfkit.ui.inspector.annotation;

import android.view.ViewGroup;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.inspector.PropertyInspector;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.special_mode.controller.AnnotationInspectorController;

import java.util.List;

abstract class BaseAnnotationInspectorController implements AnnotationInspectorController {
    final PdfFragment fragment;
    private final PropertyInspector inspector;

    BaseAnnotationInspectorController(PdfFragment fragment) {
        this.fragment = fragment;
        this.inspector = new PropertyInspector(fragment.requireContext());
    }

    /** The pickers the panel shows when it opens. */
    abstract List<PropertyInspectorView> createInspectorViews();

    @Override
    public void toggleAnnotationInspector(boolean animate) {
        if (inspector.getParent() == null && !hasAnnotationInspector()) return;
        inspector.toggle((ViewGroup) fragment.getView(), this::createInspectorViews);
    }

    /** A scale picker, where the pickers hold one, is among them: the inspector is opened as it is. */
    @Override
    public void displayScalePicker(boolean animate) {
        if (inspector.getParent() == null) toggleAnnotationInspector(animate);
    }
}
