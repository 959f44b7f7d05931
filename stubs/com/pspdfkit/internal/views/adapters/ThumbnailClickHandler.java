// Stands in for the SDK's click handling of one page-grid item: the item view's tap (and its action control) reach
// the holder that shows the page.
package com.pspdfkit.internal.views.adapters;

import android.view.View;

public interface ThumbnailClickHandler {
    /** The item view was tapped. */
    void onItemClick(View itemView, View clickedView);

    /** The item's action control was tapped. */
    void onItemAction(View itemView, View clickedView);

    static void handleItemClick(ThumbnailClickHandler target, View itemView, View clickedView) {
        target.onItemClick(itemView, clickedView);
    }

    static void handleItemAction(ThumbnailClickHandler target, View itemView, View clickedView) {
        target.onItemAction(itemView, clickedView);
    }
}
