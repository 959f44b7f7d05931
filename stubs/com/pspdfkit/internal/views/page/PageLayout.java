// Stand-in for the SDK's page layout: the state a page view is bound to (its document and page).
package com.pspdfkit.internal.views.page;

import com.pspdfkit.document.PdfDocument;

public class PageLayout {
    public static class PageState {
        private final PdfDocument document;
        private final int pageIndex;

        public PageState(PdfDocument document, int pageIndex) {
            this.document = document;
            this.pageIndex = pageIndex;
        }

        public PdfDocument getDocument() { return document; }

        public int getPageIndex() { return pageIndex; }

        /** The document view shows pages at their fitted size (it does not zoom): 1. */
        public float getZoomScale() { return 1f; }
    }
}
