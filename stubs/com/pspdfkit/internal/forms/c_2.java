// Stands in for the SDK's form provider under its shrunk name (com.pspdfkit.internal.forms.c_2); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.forms;

public class c_2 {
    public static void f(c_2 target) {
        throw new UnsupportedOperationException("c_2.f is not in this build");
    }

    public static void j(c_2 target, com.pspdfkit.forms.FormField field) {
        throw new UnsupportedOperationException("c_2.j is not in this build");
    }
}
