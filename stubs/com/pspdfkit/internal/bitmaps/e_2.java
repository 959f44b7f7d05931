// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.bitmaps.e_2; only the members dispatcher branches name.
package com.pspdfkit.internal.bitmaps;

public class e_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void a(e_2 target, java.util.Collection items, String key) {
        throw new UnsupportedOperationException("e_2.a is not in this build");
    }
}
