// Stands in for the SDK's document checkpointer (com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.document.checkpoint;

public class PdfDocumentCheckpointer {
    public static void d(PdfDocumentCheckpointer target) {
        throw new UnsupportedOperationException("PdfDocumentCheckpointer.d is not in this build");
    }
}
