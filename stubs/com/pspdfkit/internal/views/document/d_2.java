// Stands in for the SDK's document view helper under its shrunk name (com.pspdfkit.internal.views.document.d_2); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.document;

public class d_2 {
    public static void g(d_2 target) {
        throw new UnsupportedOperationException("d_2.g is not in this build");
    }
}
