// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.instant.document.a_2; only the members dispatcher branches name.
package com.pspdfkit.internal.instant.document;

public class a_2 {
    /** An error consumer's body: the failure is logged. */
    public static void a(a_2 target, Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "a_2.a failed");
    }
}
