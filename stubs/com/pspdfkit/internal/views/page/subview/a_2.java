// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.page.subview.a_2; only the members dispatcher branches name.
package com.pspdfkit.internal.views.page.subview;

public class a_2 {
    /** An error consumer's body: the failure is logged. */
    public static void c(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "a_2.c failed");
    }
}
