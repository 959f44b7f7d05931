/*
 * Wraps an annotation-selected listener as a DocumentViewListener. It forwards the listener,
 * together with the view it receives, to a static PdfFragment method picked by the constructor's
 * mode argument.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

public final class AnnotationSelectedCallback implements DocumentViewListener {

    public final int mode;
    public final AnnotationManager.OnAnnotationSelectedListener listener;

    public AnnotationSelectedCallback(AnnotationManager.OnAnnotationSelectedListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Only mode 0 reaches PdfFragment.n1; every other int, including negatives, goes to
        // PdfFragment.w.
        switch (mode) {
            case RemoveOnAnnotationSelectedListener:
                PdfFragment.n1(listener, documentView);
                break;
            default:
                PdfFragment.w(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveOnAnnotationSelectedListener = 0;
}
