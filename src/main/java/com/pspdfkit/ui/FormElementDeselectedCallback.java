/*
 * Packages a form-element-deselected listener as a DocumentViewListener. The mode passed to the
 * constructor decides which static PdfFragment method receives the listener and the view.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.FormManager;

public final class FormElementDeselectedCallback implements DocumentViewListener {

    public final int mode;
    public final FormManager.OnFormElementDeselectedListener listener;

    public FormElementDeselectedCallback(FormManager.OnFormElementDeselectedListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 calls PdfFragment.V; any other value, for example 1, calls PdfFragment.h1.
        switch (mode) {
            case RemoveOnFormElementDeselectedListener:
                PdfFragment.V(listener, documentView);
                break;
            default:
                PdfFragment.h1(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveOnFormElementDeselectedListener = 0;
}
