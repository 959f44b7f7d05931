// Stands in for the SDK's public API class com.pspdfkit.document.formatters.DocumentJsonFormatter; only the members dispatcher branches name.
package com.pspdfkit.document.formatters;

public class DocumentJsonFormatter {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(com.pspdfkit.document.PdfDocument document, java.io.OutputStream out, com.pspdfkit.instant.client.InstantJsonVersion version) {
        throw new UnsupportedOperationException("DocumentJsonFormatter.b is not in this build");
    }
}
