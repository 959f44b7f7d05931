/*
 * Defers work on an AnnotationViewsListener until a DocumentView exists. onDocumentView then hands
 * the listener and the view to a static PdfFragment method chosen by mode.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.annotations.AnnotationViewsListener;

public final class AnnotationViewsCallback implements DocumentViewListener {

    public final int mode;
    public final AnnotationViewsListener listener;

    public AnnotationViewsCallback(@NonNull AnnotationViewsListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // With mode 0 the call goes to PdfFragment.d0; all other modes go to PdfFragment.F0.
        switch (mode) {
            case RemoveOnAnnotationViewListener:
                PdfFragment.d0(listener, documentView);
                break;
            default:
                PdfFragment.F0(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveOnAnnotationViewListener = 0;
}
