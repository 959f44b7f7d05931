// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.annotations.t_2; only the members dispatcher branches name.
package com.pspdfkit.internal.views.annotations;

public class t_2 {
    /** An error consumer's body: the failure is logged. */
    public static void b(t_2 target, Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "t_2.b failed");
    }

    public interface b_2 {
        void a();
    }
}
