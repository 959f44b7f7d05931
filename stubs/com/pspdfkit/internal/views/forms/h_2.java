// Stands in for the SDK's checkable form element view (R8 name h_2): takes in its checked state.
package com.pspdfkit.internal.views.forms;

public class h_2 {
    public boolean checked;

    public static Object c(h_2 view, Boolean checked) {
        view.checked = checked;
        return view;
    }
}
