// Stands in for the SDK's public API class com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar; only the members dispatcher branches name.
package com.pspdfkit.ui.thumbnail;

public class PdfStaticThumbnailBar {
    /** An error consumer's body: the failure is logged. */
    public static void c(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "PdfStaticThumbnailBar.c failed");
    }
}
