/*
 * Routes a click to one of two static ThumbnailClickHandler methods, passing the stored handler,
 * the stored view and the clicked view; the action type fixed at construction picks which one.
 */
package com.pspdfkit.internal.views.adapters;

import android.view.View;

public final class ThumbnailClickListener implements View.OnClickListener {

    public final int actionType;

    public final ThumbnailClickHandler target;

    public final View view;

    public ThumbnailClickListener(ThumbnailClickHandler target, View view, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.actionType) {
            case 0:
                ThumbnailClickHandler.handleItemClick(this.target, this.view, clickedView);
                return;
            // Any action type other than 0, negative values included, goes to handleItemAction.
            default:
                ThumbnailClickHandler.handleItemAction(this.target, this.view, clickedView);
                return;
        }
    }
}
