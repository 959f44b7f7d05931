// Stands in for the SDK's holder of one page-grid item: its view, the render under way for it and the bitmap it
// renders into; a tap on the item goes to the item listener.
package com.pspdfkit.internal.views.document.editor;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.disposables.Disposable;

public class ThumbnailViewHolder extends RecyclerView.ViewHolder implements com.pspdfkit.internal.views.adapters.ThumbnailClickHandler {
    /** The thumbnail render under way; null when none. */
    public Disposable subscription;
    /** The pooled bitmap the thumbnail is rendered into. */
    public Bitmap bitmap;

    private final ThumbnailItemView item;
    private final ThumbnailGridRecyclerView.ItemListener listener;

    public ThumbnailViewHolder(ThumbnailItemView itemView, ThumbnailGridRecyclerView.ItemListener listener, ThumbnailEventListener eventListener) {
        super(itemView);
        this.item = itemView;
        this.listener = listener;
        itemView.setOnClickListener(new com.pspdfkit.internal.views.adapters.ThumbnailClickListener(this, itemView, 0));
    }

    @Override
    public void onItemClick(android.view.View itemView, android.view.View clickedView) { listener.onItemClick(this); }

    /** The grid items of this build show no action control. */
    @Override
    public void onItemAction(android.view.View itemView, android.view.View clickedView) {
        throw new UnsupportedOperationException("ThumbnailViewHolder.onItemAction is not in this build");
    }

    public ThumbnailItemView getItemView() { return item; }
}
