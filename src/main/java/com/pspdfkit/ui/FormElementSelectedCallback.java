/*
 * Lets a form-element-selected listener be applied once a DocumentView is available. The stored
 * mode selects one of two static PdfFragment methods, and that method receives the listener
 * together with the view.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.FormManager;

public final class FormElementSelectedCallback implements DocumentViewListener {

    public final int mode;
    public final FormManager.OnFormElementSelectedListener listener;

    public FormElementSelectedCallback(FormManager.OnFormElementSelectedListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 leads to PdfFragment.J; any other value leads to PdfFragment.l0.
        switch (mode) {
            case AddOnFormElementSelectedListener:
                PdfFragment.J(listener, documentView);
                break;
            default:
                PdfFragment.l0(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int AddOnFormElementSelectedListener = 0;
}
