// Stands in for the SDK's public API class com.pspdfkit.ui.thumbnail.PdfScrollableThumbnailBar; only the members dispatcher branches name.
package com.pspdfkit.ui.thumbnail;

public class PdfScrollableThumbnailBar {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(android.util.Pair pair) {
        throw new UnsupportedOperationException("PdfScrollableThumbnailBar.b is not in this build");
    }
}
