// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.instant.annotations.comments.b_2; only the members dispatcher branches name.
package com.pspdfkit.internal.instant.annotations.comments;

public class b_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object d(b_2 target) {
        throw new UnsupportedOperationException("b_2.d is not in this build");
    }
}
