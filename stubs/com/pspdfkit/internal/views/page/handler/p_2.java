// Stands in for the SDK's shape mode handler internals (shrunk name com.pspdfkit.internal.views.page.handler.p_2); only the members a branch of app.tasks.TaskRunnable names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.page.handler;

public final class p_2 {
    public static void A(com.pspdfkit.internal.annotations.d_2 converter, com.pspdfkit.annotations.InkAnnotation ink, com.pspdfkit.annotations.ShapeAnnotation shape) {
        throw new UnsupportedOperationException("handler.p_2.A is not in this build");
    }
}
