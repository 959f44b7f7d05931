// Stands in for the SDK's vertical scroll bar (com.pspdfkit.ui.scrollbar.VerticalScrollBar); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.ui.scrollbar;

public class VerticalScrollBar {
    public static void b(VerticalScrollBar target) {
        throw new UnsupportedOperationException("VerticalScrollBar.b is not in this build");
    }

    public static void a(VerticalScrollBar target, android.view.View view) {
        throw new UnsupportedOperationException("VerticalScrollBar.a is not in this build");
    }
}
