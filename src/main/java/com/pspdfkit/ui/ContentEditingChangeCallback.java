/*
 * Carries a content-editing change listener into a DocumentViewListener. When called with a view,
 * it routes the listener and view to one of two static PdfFragment methods, chosen by the mode
 * stored at construction.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.special_mode.manager.ContentEditingManager;

public final class ContentEditingChangeCallback implements DocumentViewListener {

    public final int mode;
    public final ContentEditingManager.OnContentEditingContentChangeListener listener;

    public ContentEditingChangeCallback(ContentEditingManager.OnContentEditingContentChangeListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onDocumentView(@NonNull DocumentView documentView) {
        // Mode 0 runs PdfFragment.u0; any nonzero mode runs PdfFragment.g1.
        switch (mode) {
            case RemoveContentEditingListener:
                PdfFragment.u0(listener, documentView);
                break;
            default:
                PdfFragment.g1(listener, documentView);
                break;
        }
    }

    // Mode value; any other mode runs the default branch.
    private static final int RemoveContentEditingListener = 0;
}
