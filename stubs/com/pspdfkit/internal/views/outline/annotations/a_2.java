// Stands in for the SDK's annotation list adapter under its shrunk name (com.pspdfkit.internal.views.outline.annotations.a_2); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.outline.annotations;

public class a_2 {
    public static void e(a_2 target) {
        throw new UnsupportedOperationException("a_2.e is not in this build");
    }
}
