// Stands in for the SDK's lazily created search view: tells when the real view is ready.
package com.pspdfkit.ui.search;

public final class PdfSearchViewLazy {
    public interface OnViewReadyListener {
        void onViewReady(PdfSearchViewLazy lazy, PdfSearchView view);
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void c(com.pspdfkit.document.PdfDocument document, int id, PdfSearchView view) {
        throw new UnsupportedOperationException("PdfSearchViewLazy.c is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void f(com.pspdfkit.document.PdfDocument document, com.pspdfkit.configuration.PdfConfiguration configuration, PdfSearchView view) {
        throw new UnsupportedOperationException("PdfSearchViewLazy.f is not in this build");
    }
}
