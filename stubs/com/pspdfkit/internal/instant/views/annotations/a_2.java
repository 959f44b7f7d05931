// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.instant.views.annotations.a_2; only the member a dispatcher branch names.
package com.pspdfkit.internal.instant.views.annotations;

public class a_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object t(a_2 target, com.pspdfkit.document.PdfDocument document) {
        throw new UnsupportedOperationException("a_2.t is not in this build");
    }
}
