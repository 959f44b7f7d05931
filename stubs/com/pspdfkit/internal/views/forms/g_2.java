// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.forms.g_2; only the members dispatcher branches name.
package com.pspdfkit.internal.views.forms;

public class g_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object d(g_2 target) {
        throw new UnsupportedOperationException("g_2.d is not in this build");
    }
}
