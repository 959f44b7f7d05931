// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView; only the members dispatcher branches name.
package com.pspdfkit.internal.views.document.editor;

public class ThumbnailGridRecyclerView {
    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void v(android.util.Pair pair) {
        throw new UnsupportedOperationException("ThumbnailGridRecyclerView.v is not in this build");
    }
}
