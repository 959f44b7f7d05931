/*
 * Holds an annotation-updated listener and a mode so that the listener can be paired with a
 * DocumentView later. On onDocumentView the pair goes to one of two static PdfFragment methods.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;

public final class AnnotationUpdatedCallback implements DocumentViewListener {

    public final int mode;
    public final AnnotationProvider.OnAnnotationUpdatedListener listener;

    public AnnotationUpdatedCallback(@NonNull AnnotationProvider.OnAnnotationUpdatedListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // A mode of 0 selects PdfFragment.f0; mode 1 or any other value selects PdfFragment.G0.
        switch (mode) {
            case RemoveOnAnnotationUpdatedListener:
                PdfFragment.f0(listener, documentView);
                break;
            default:
                PdfFragment.G0(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveOnAnnotationUpdatedListener = 0;
}
