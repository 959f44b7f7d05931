// Stands in for the SDK's document-view callback types: work that waits until the fragment's document view exists.
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.views.document.DocumentView;

public final class DocumentViewCallbacks {
    private DocumentViewCallbacks() {}

    /** Runs once the document view exists (at once when it already does). */
    public interface DocumentViewListener {
        void onDocumentView(DocumentView documentView);
    }
}
