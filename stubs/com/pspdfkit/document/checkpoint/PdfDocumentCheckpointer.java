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

    /** An error consumer's body: the failure is logged. */
    public static void b(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "PdfDocumentCheckpointer.b failed");
    }

    /** An error consumer's body: the failure is logged. */
    public static void g(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "PdfDocumentCheckpointer.g failed");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void a(Boolean value) {
        throw new UnsupportedOperationException("PdfDocumentCheckpointer.a is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void c(Boolean value) {
        throw new UnsupportedOperationException("PdfDocumentCheckpointer.c is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void f(PdfDocumentCheckpointer target, io.reactivex.rxjava3.disposables.Disposable handle) {
        throw new UnsupportedOperationException("PdfDocumentCheckpointer.f is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object j(PdfDocumentCheckpointer target) {
        throw new UnsupportedOperationException("PdfDocumentCheckpointer.j is not in this build");
    }
}
