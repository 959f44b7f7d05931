// Stands in for the SDK's public API class com.pspdfkit.ui.thumbnail.ThumbnailAdapter; only the members dispatcher branches name.
package com.pspdfkit.ui.thumbnail;

public class ThumbnailAdapter {
    /** An error consumer's body: the failure is logged. */
    public static void b(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "ThumbnailAdapter.b failed");
    }
}
