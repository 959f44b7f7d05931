/*
 * Lets one Consumer class serve three subscriptions: the kind chosen at construction fixes how
 * target and the consumed value are cast and which static handler receives them.
 */
package com.pspdfkit.internal.ui;

import io.reactivex.rxjava3.functions.Consumer;

// Dispatches the consumed value to one of several handlers, selected by kind.
public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a Long with a BookmarkHost target, kind 1 an Integer with a Runnable, and
        // any other kind a Throwable with a RefreshContinuation; a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                InspectorToolbarController.BookmarkHost.handleValue((InspectorToolbarController.BookmarkHost) this.target, (Long) obj);
                return;
            case 1:
                RefreshContinuation.onRefreshed((Runnable) this.target, (Integer) obj);
                return;
            default:
                RefreshContinuation.onRefreshError((RefreshContinuation) this.target, (Throwable) obj);
                return;
        }
    }
}
