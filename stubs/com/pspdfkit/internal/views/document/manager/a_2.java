// Stands in for the SDK's document layout manager under its shrunk name (com.pspdfkit.internal.views.document.manager.a_2) and its
// nested a_3; only the member a dispatcher branch names. Its body is not in this build and no caller in it reaches that branch, so it
// refuses.
package com.pspdfkit.internal.views.document.manager;

public class a_2 {
    public static class a_3 {
    }

    public static void a(a_2 target, a_3 state) {
        throw new UnsupportedOperationException("a_2.a is not in this build");
    }
}
