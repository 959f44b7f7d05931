// Stands in for the SDK's contextual toolbar (com.pspdfkit.ui.toolbar.ContextualToolbar); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.ui.toolbar;

public class ContextualToolbar {
    public static void d(ContextualToolbarSubMenu target) {
        throw new UnsupportedOperationException("ContextualToolbar.d is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void a(com.pspdfkit.ui.toolbar.ContextualToolbarSubMenu menu, io.reactivex.rxjava3.disposables.Disposable handle) {
        throw new UnsupportedOperationException("ContextualToolbar.a is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void c(ContextualToolbarMenuItem item, int state) {
        throw new UnsupportedOperationException("ContextualToolbar.c is not in this build");
    }
}
