// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.ui.fonts.b_2; only the members dispatcher branches name.
package com.pspdfkit.internal.ui.fonts;

public class b_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object f(java.io.File file) {
        throw new UnsupportedOperationException("b_2.f is not in this build");
    }
}
