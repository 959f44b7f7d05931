// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.annotations.editors.a_2; only the members dispatcher branches name.
package com.pspdfkit.internal.annotations.editors;

public class a_2 {
    /** An error consumer's body: the failure is logged. */
    public static void r(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "a_2.r failed");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public void b(com.pspdfkit.annotations.Annotation annotation) {
        throw new UnsupportedOperationException("a_2.b is not in this build");
    }
}
