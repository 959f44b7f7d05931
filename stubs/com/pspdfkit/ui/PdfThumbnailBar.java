// Stands in for the SDK's public API class com.pspdfkit.ui.PdfThumbnailBar; only the members dispatcher branches name.
package com.pspdfkit.ui;

public class PdfThumbnailBar {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void e(PdfThumbnailBar target, java.util.List list) {
        throw new UnsupportedOperationException("PdfThumbnailBar.e is not in this build");
    }
}
