// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.inspector.bottomsheet.a_2; only the members dispatcher branches name.
package com.pspdfkit.internal.views.inspector.bottomsheet;

public class a_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(a_2 target, int state) {
        throw new UnsupportedOperationException("a_2.b is not in this build");
    }
}
