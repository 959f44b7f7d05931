// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.drawables.h_2; only the members dispatcher branches name.
package com.pspdfkit.internal.views.drawables;

public class h_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object b(h_2 target, int id, com.pspdfkit.internal.utilities.rx.b_2 value) {
        throw new UnsupportedOperationException("h_2.b is not in this build");
    }
}
