// Stands in for an SDK annotation view under its shrunk name (com.pspdfkit.internal.views.annotations.n_2); only the member a dispatcher
// branch names. Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.annotations;

public class n_2<T> {
    public static void b(n_2<?> target, Object value) {
        throw new UnsupportedOperationException("n_2.b is not in this build");
    }
}
