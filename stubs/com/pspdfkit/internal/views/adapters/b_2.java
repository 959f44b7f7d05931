// Stands in for the SDK's thumbnail adapter internals (shrunk name com.pspdfkit.internal.views.adapters.b_2); only the members a branch of app.tasks.TaskRunnable names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.adapters;

public final class b_2 {
    public static void l(b_2 adapter, android.view.View view, android.view.View other) {
        throw new UnsupportedOperationException("adapters.b_2.l is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void h(b_2 target, java.util.ArrayList list) {
        throw new UnsupportedOperationException("b_2.h is not in this build");
    }
}
