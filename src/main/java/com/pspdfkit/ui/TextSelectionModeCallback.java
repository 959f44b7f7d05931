/*
 * Stores a text-selection mode change listener and a mode. When onDocumentView runs, both the
 * listener and the supplied DocumentView go to one of two static PdfFragment methods.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager;

public final class TextSelectionModeCallback implements DocumentViewListener {

    public final int mode;
    public final TextSelectionManager.OnTextSelectionModeChangeListener listener;

    public TextSelectionModeCallback(@NonNull TextSelectionManager.OnTextSelectionModeChangeListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 calls PdfFragment.Q; every other mode, for example 1, calls PdfFragment.B0.
        switch (mode) {
            case RemoveOnTextSelectionModeChangeListener:
                PdfFragment.Q(listener, documentView);
                break;
            default:
                PdfFragment.B0(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveOnTextSelectionModeChangeListener = 0;
}
