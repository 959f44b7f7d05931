// Stands in for the SDK's media controller under its shrunk name (com.pspdfkit.internal.media.a_2); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.media;

public class a_2 {
    public static void b(a_2 target) {
        throw new UnsupportedOperationException("a_2.b is not in this build");
    }

    public static Object c(android.content.Context context, com.pspdfkit.document.PdfDocument document, com.pspdfkit.annotations.LinkAnnotation annotation) {
        throw new UnsupportedOperationException("a_2.c is not in this build");
    }
}
