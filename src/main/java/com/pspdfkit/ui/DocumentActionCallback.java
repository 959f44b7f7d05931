/*
 * Binds a DocumentActionListener to a mode and, once a DocumentView is supplied, passes both the
 * listener and the view to a static PdfFragment method that the mode selects.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.document.DocumentActionListener;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;

public final class DocumentActionCallback implements DocumentViewListener {

    public final int mode;
    public final DocumentActionListener listener;

    public DocumentActionCallback(DocumentActionListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // A mode of 0 dispatches to PdfFragment.a1; every other value dispatches to
        // PdfFragment.Q0.
        switch (mode) {
            case AddDocumentActionListener:
                PdfFragment.a1(listener, documentView);
                break;
            default:
                PdfFragment.Q0(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int AddDocumentActionListener = 0;
}
