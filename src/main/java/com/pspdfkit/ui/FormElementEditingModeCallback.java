/*
 * Pairs a form-element editing-mode change listener with a mode. When a DocumentView arrives,
 * onDocumentView forwards the listener and that view to one of two static PdfFragment methods.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.FormManager;

public final class FormElementEditingModeCallback implements DocumentViewListener {

    public final int mode;
    public final FormManager.OnFormElementEditingModeChangeListener listener;

    public FormElementEditingModeCallback(
            FormManager.OnFormElementEditingModeChangeListener listener,
            int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Only mode 0 takes the first case, PdfFragment.X0; every other mode, such as 1 or 2,
        // takes the default, PdfFragment.u.
        switch (mode) {
            case RemoveOnFormElementEditingModeChangeListener:
                PdfFragment.X0(listener, documentView);
                break;
            default:
                PdfFragment.u(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveOnFormElementEditingModeChangeListener = 0;
}
