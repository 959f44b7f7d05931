// Stands in for the SDK's work that a content page view hands to its document view when bound to a page of a document;
// nothing shows what it does, and no page view in this build is bound through it.
package com.pspdfkit.internal.views.page;

import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.views.document.DocumentView;

public final class DeleteContinuation implements Runnable {
    private final DocumentView documentView;
    private final InternalDocument document;
    private final int pageIndex;

    public DeleteContinuation(DocumentView documentView, InternalDocument document, int pageIndex) {
        this.documentView = documentView;
        this.document = document;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("DeleteContinuation.run is not in this build");
    }
}
