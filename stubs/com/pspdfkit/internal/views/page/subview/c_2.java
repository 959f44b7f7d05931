// Stands in for an SDK page subview under its shrunk name (com.pspdfkit.internal.views.page.subview.c_2); only the member a dispatcher
// branch names. Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.page.subview;

public class c_2 {
    public static void c(c_2 target, Runnable action) {
        throw new UnsupportedOperationException("c_2.c is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object e(com.pspdfkit.internal.datastructures.a_2 target, com.pspdfkit.internal.views.page.i_2.e_2 state, boolean flag) {
        throw new UnsupportedOperationException("c_2.e is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object d(com.pspdfkit.internal.rendering.options.a_2 options) {
        throw new UnsupportedOperationException("c_2.d is not in this build");
    }
}
