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

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object c(f_2 form, int index, String text) {
        throw new UnsupportedOperationException("c_2.c is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object g(f_2 form, int index, com.pspdfkit.internal.jni.NativeFormField field) {
        throw new UnsupportedOperationException("c_2.g is not in this build");
    }
}
