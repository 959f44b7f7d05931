// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.page.e_2; only the members dispatcher branches name.
package com.pspdfkit.internal.views.page;

public class e_2 {
    /** An error consumer's body: the failure is logged. */
    public static void i(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "e_2.i failed");
    }
}
