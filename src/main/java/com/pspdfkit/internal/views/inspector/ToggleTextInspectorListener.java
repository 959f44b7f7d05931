/*
 * Handles a toggle and a text input for the same bindings and items list, passing each to a static
 * AnnotationInspectorBindings method. A toggle change goes to applyRepeatOverlayText and entered
 * text goes to applyOverlayText. There is no kind field, so both callbacks always take the same
 * path.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.ui.inspector.views.TextInputInspectorView;
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView;

import java.util.List;

public final class ToggleTextInspectorListener
    implements TextInputInspectorView.TextInputListener, TogglePickerInspectorView.TogglePickerListener {

    public final AnnotationInspectorBindings owner;
    public final List items;

    /**
     * The list is stored as given and shared with whoever built it.
     */
    public ToggleTextInspectorListener(AnnotationInspectorBindings annotationInspectorBindings, List arrayList) {
        this.owner = annotationInspectorBindings;
        this.items = arrayList;
    }

    @Override
    public final void onSelectionChanged(TogglePickerInspectorView togglePickerInspectorView, boolean z) {
        AnnotationInspectorBindings annotationInspectorBindings = this.owner;
        AnnotationInspectorBindings.applyRepeatOverlayText(annotationInspectorBindings, this.items, togglePickerInspectorView, z);
    }

    @Override
    public final void onValuePicked(TextInputInspectorView textInputInspectorView, String str) {
        AnnotationInspectorBindings.applyOverlayText(this.owner, this.items, textInputInspectorView, str);
    }
}
