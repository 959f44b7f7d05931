// Stands in for the SDK's document view holder (R8 name a_2); c_2 hears that the document view is there.
package com.pspdfkit.internal.views;

import com.pspdfkit.internal.views.document.DocumentView;

public final class a_2 {
    public interface c_2 {
        void a(DocumentView view);
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void r(a_2 target, android.widget.FrameLayout layout, com.pspdfkit.internal.views.document.DocumentView view) {
        throw new UnsupportedOperationException("a_2.r is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void k(a_2 target, com.pspdfkit.internal.views.document.DocumentView view, android.content.Context context) {
        throw new UnsupportedOperationException("a_2.k is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void i(a_2 target, int id, com.pspdfkit.internal.views.document.DocumentView view) {
        throw new UnsupportedOperationException("a_2.i is not in this build");
    }

    public interface b_2 {}

    public interface d_2 {
        void a(b_2 callback);
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void o(a_2 target, com.pspdfkit.internal.views.document.DocumentView view) {
        throw new UnsupportedOperationException("a_2.o is not in this build");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void m(a_2 target, com.pspdfkit.internal.model.e_2 document, b_2 callback) {
        throw new UnsupportedOperationException("a_2.m is not in this build");
    }
}
