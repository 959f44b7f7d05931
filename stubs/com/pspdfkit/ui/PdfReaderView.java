// Stands in for the SDK's reader view (com.pspdfkit.ui.PdfReaderView); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.ui;

public class PdfReaderView {
    public static void b(PdfReaderView target) {
        throw new UnsupportedOperationException("PdfReaderView.b is not in this build");
    }
}
