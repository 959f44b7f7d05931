// Stands in for the SDK's holder of one page-grid item: its view, the render under way for it and the bitmap it
// renders into; a tap on the item goes to the item listener.
package com.pspdfkit.internal.views.document.editor;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.disposables.Disposable;

public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    /** The thumbnail render under way; null when none. */
    public Disposable subscription;
    /** The pooled bitmap the thumbnail is rendered into. */
    public Bitmap bitmap;

    private final ThumbnailItemView item;

    public ThumbnailViewHolder(ThumbnailItemView itemView, ThumbnailGridRecyclerView.ItemListener listener, ThumbnailEventListener eventListener) {
        super(itemView);
        this.item = itemView;
        itemView.setOnClickListener(v -> listener.onItemClick(this));
    }

    public ThumbnailItemView getItemView() { return item; }
}
