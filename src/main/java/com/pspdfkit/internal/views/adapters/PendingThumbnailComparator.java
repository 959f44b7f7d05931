package com.pspdfkit.internal.views.adapters;

import java.util.Comparator;

/** {@link Comparator} that orders pending thumbnails by page index. */
public final class PendingThumbnailComparator implements Comparator<ThumbnailGridAdapter.PendingThumbnail> {

    @Override
    public final int compare(ThumbnailGridAdapter.PendingThumbnail a, ThumbnailGridAdapter.PendingThumbnail b) {
        // Compares with explicit branches, so ordering is ascending page index; equal indexes are
        // tied and their order in the queue is unspecified.
        return a.pageIndex < b.pageIndex ? -1 : (a.pageIndex == b.pageIndex ? 0 : 1);
    }
}
