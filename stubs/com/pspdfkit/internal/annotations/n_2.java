// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.annotations.n_2; only the members dispatcher branches name.
package com.pspdfkit.internal.annotations;

public class n_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void a(n_2 target, com.pspdfkit.annotations.Annotation annotation) {
        throw new UnsupportedOperationException("n_2.a is not in this build");
    }
}
