// Stands in for the SDK's page grid of the document editor: the list of page thumbnails, telling its item listener of taps.
package com.pspdfkit.internal.views.document.editor;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class ThumbnailGridRecyclerView extends RecyclerView {
    /** Told when a page thumbnail is tapped. */
    public interface ItemListener {
        void onItemClick(ThumbnailViewHolder holder);
    }

    public ThumbnailGridRecyclerView(Context context) { super(context); }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static void v(android.util.Pair pair) {
        throw new UnsupportedOperationException("ThumbnailGridRecyclerView.v is not in this build");
    }
}
