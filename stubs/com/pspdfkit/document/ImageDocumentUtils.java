// Stands in for the SDK's public API class com.pspdfkit.document.ImageDocumentUtils; only the members dispatcher branches name.
package com.pspdfkit.document;

public class ImageDocumentUtils {
    /** An error consumer's body: the failure is logged. */
    public static void c(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "ImageDocumentUtils.c failed");
    }
}
