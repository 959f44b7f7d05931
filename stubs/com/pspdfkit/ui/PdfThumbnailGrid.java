// Stands in for the SDK's public API class com.pspdfkit.ui.PdfThumbnailGrid; only the members dispatcher branches name.
package com.pspdfkit.ui;

public class PdfThumbnailGrid {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(PdfThumbnailGrid target, java.util.List list) {
        throw new UnsupportedOperationException("PdfThumbnailGrid.b is not in this build");
    }
}
