// Stands in for the SDK's listener of the page grid's thumbnails: told when one is bound to its page.
package com.pspdfkit.internal.views.document.editor;

public interface ThumbnailEventListener {
    void onThumbnailBound(ThumbnailViewHolder holder);
}
