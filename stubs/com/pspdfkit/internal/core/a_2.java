// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.core.a_2; only the members dispatcher branches name.
package com.pspdfkit.internal.core;

public class a_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object c(android.content.Context context) {
        throw new UnsupportedOperationException("a_2.c is not in this build");
    }
}
