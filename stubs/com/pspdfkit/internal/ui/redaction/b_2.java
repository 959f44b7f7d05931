// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.ui.redaction.b_2; only the members dispatcher branches name.
package com.pspdfkit.internal.ui.redaction;

public class b_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void u(b_2 target, android.net.Uri uri, com.pspdfkit.document.PdfDocument document) {
        throw new UnsupportedOperationException("b_2.u is not in this build");
    }
}
