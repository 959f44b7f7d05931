/*
 * Wraps a text-selection change listener as a DocumentViewListener. When a view arrives, the
 * stored mode picks the static PdfFragment method that receives the listener and the view.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager;

public final class TextSelectionChangeCallback implements DocumentViewListener {

    public final int mode;
    public final TextSelectionManager.OnTextSelectionChangeListener listener;

    public TextSelectionChangeCallback(TextSelectionManager.OnTextSelectionChangeListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 dispatches to PdfFragment.l1; any other value dispatches to PdfFragment.U0.
        switch (mode) {
            case OnNewTextSelection:
                PdfFragment.l1(listener, documentView);
                break;
            default:
                PdfFragment.U0(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int OnNewTextSelection = 0;
}
