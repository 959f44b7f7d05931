// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.forms.a_2; only the members dispatcher branches name.
package com.pspdfkit.internal.views.forms;

public class a_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object a(a_2 target) {
        throw new UnsupportedOperationException("a_2.a is not in this build");
    }
}
