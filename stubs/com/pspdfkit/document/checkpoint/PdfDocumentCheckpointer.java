// Stands in for the SDK's document checkpointer (com.pspdfkit.document.checkpoint.PdfDocumentCheckpointer); only the members dispatcher branches name. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.document.checkpoint;

public class PdfDocumentCheckpointer {
    public static void d(PdfDocumentCheckpointer target) {
        throw new UnsupportedOperationException("PdfDocumentCheckpointer.d is not in this build");
    }

    public static Object e(PdfDocumentCheckpointer target, Boolean saved) {
        throw new UnsupportedOperationException("PdfDocumentCheckpointer.e is not in this build");
    }

    public static Object h(PdfDocumentCheckpointer target, Long time) {
        throw new UnsupportedOperationException("PdfDocumentCheckpointer.h is not in this build");
    }
}
