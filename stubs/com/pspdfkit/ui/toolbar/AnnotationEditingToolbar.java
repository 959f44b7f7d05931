// Stands in for the SDK's annotation editing toolbar (com.pspdfkit.ui.toolbar.AnnotationEditingToolbar); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.ui.toolbar;

public class AnnotationEditingToolbar {
    public static void e(com.pspdfkit.ui.special_mode.controller.AnnotationEditingController target) {
        throw new UnsupportedOperationException("AnnotationEditingToolbar.e is not in this build");
    }
}
