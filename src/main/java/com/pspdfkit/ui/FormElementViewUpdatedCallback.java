/*
 * Holds a form-element view-updated listener until a DocumentView is delivered, then routes the
 * listener and the view to a static PdfFragment method chosen by the constructor's mode.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.FormManager;

public final class FormElementViewUpdatedCallback implements DocumentViewListener {

    public final int mode;
    public final FormManager.OnFormElementViewUpdatedListener listener;

    public FormElementViewUpdatedCallback(@NonNull FormManager.OnFormElementViewUpdatedListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 selects PdfFragment.H0; all other modes select PdfFragment.C0.
        switch (mode) {
            case AddOnFormElementViewUpdatedListener:
                PdfFragment.H0(listener, documentView);
                break;
            default:
                PdfFragment.C0(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int AddOnFormElementViewUpdatedListener = 0;
}
