// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.document.editor.d_2; only the members dispatcher branches name.
package com.pspdfkit.internal.document.editor;

public class d_2 {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void c(d_2 target, java.io.OutputStream out, String text) {
        throw new UnsupportedOperationException("d_2.c is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object l(d_2 target, android.content.Context context, String text) {
        throw new UnsupportedOperationException("d_2.l is not in this build");
    }
}
