/*
 * Adapts an annotation editing-mode change listener into a DocumentViewListener. When a
 * DocumentView is delivered, onDocumentView passes the stored listener and that view to one of two
 * static PdfFragment methods, chosen by the int mode fixed at construction.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

public final class AnnotationEditingModeCallback implements DocumentViewListener {

    public final int mode;
    public final AnnotationManager.OnAnnotationEditingModeChangeListener listener;

    public AnnotationEditingModeCallback(AnnotationManager.OnAnnotationEditingModeChangeListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 calls PdfFragment.K0; any other value, such as 1, falls to the default branch and
        // calls PdfFragment.i0.
        switch (mode) {
            case RemoveOnAnnotationEditingModeChangeListener:
                PdfFragment.K0(listener, documentView);
                break;
            default:
                PdfFragment.i0(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveOnAnnotationEditingModeChangeListener = 0;
}
