// Stands in for the SDK's checkable form element view (R8 name h_2): takes in its checked state.
package com.pspdfkit.internal.views.forms;

public class h_2 {
    public boolean checked;

    public static Object c(h_2 view, Boolean checked) {
        view.checked = checked;
        return view;
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void e(h_2 view) { throw new UnsupportedOperationException("h_2.e is not in this build"); }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void s(h_2 view, CharSequence text) { throw new UnsupportedOperationException("h_2.s is not in this build"); }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void g(h_2 target, Boolean value) {
        throw new UnsupportedOperationException("h_2.g is not in this build");
    }
}
