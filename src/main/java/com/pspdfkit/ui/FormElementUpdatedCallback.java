/*
 * Wraps a form-element-updated listener so that it can be passed to PdfFragment together with a
 * DocumentView. The mode decides which of two static methods is called.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.FormManager;

public final class FormElementUpdatedCallback implements DocumentViewListener {

    public final int mode;
    public final FormManager.OnFormElementUpdatedListener listener;

    public FormElementUpdatedCallback(@NonNull FormManager.OnFormElementUpdatedListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // With mode 0 the call is PdfFragment.s0; any nonzero mode calls PdfFragment.e1.
        switch (mode) {
            case RemoveOnFormElementUpdatedListener:
                PdfFragment.s0(listener, documentView);
                break;
            default:
                PdfFragment.e1(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveOnFormElementUpdatedListener = 0;
}
