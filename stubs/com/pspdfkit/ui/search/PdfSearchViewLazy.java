// Stands in for the SDK's lazily created search view: tells when the real view is ready.
package com.pspdfkit.ui.search;

public final class PdfSearchViewLazy {
    public interface OnViewReadyListener {
        void onViewReady(PdfSearchViewLazy lazy, PdfSearchView view);
    }
}
