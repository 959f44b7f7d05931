// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.annotations.selection.b_2; only the member a dispatcher branch names.
package com.pspdfkit.internal.views.annotations.selection;

import com.pspdfkit.internal.views.annotations.e_2;

public class b_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void b(e_2 first, e_2 second) {
        throw new UnsupportedOperationException("b_2.b is not in this build");
    }
}
