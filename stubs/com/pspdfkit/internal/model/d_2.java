// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.model.d_2; only the members dispatcher branches name.
package com.pspdfkit.internal.model;

public class d_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object a(d_2 target, com.pspdfkit.document.DocumentSaveOptions options, boolean flag) {
        throw new UnsupportedOperationException("d_2.a is not in this build");
    }
}
