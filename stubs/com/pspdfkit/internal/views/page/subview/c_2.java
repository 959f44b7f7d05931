// Stands in for an SDK page subview under its shrunk name (com.pspdfkit.internal.views.page.subview.c_2); only the member a dispatcher
// branch names. Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.page.subview;

public class c_2 {
    public static void c(c_2 target, Runnable action) {
        throw new UnsupportedOperationException("c_2.c is not in this build");
    }
}
