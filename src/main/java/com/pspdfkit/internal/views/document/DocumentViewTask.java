/*
 * Wraps a deferred DocumentView action as a Runnable, calling a static helper on DocumentView with
 * the captured view when run.
 */
package com.pspdfkit.internal.views.document;

public final class DocumentViewTask implements java.lang.Runnable {
    /** Selects which deferred document view action is run. */
    public final int actionId;
    public final com.pspdfkit.internal.views.document.DocumentView documentView;

    public DocumentViewTask(int actionId, com.pspdfkit.internal.views.document.DocumentView documentView) {
        this.actionId = actionId;
        this.documentView = documentView;
    }

    @Override
    public final void run() {
        // Id 0 runs the deferred update; every other id runs the deferred refresh.
        switch (this.actionId) {
            case 0:
                com.pspdfkit.internal.views.document.DocumentView.runDeferredUpdate(this.documentView);
                return;
            default:
                com.pspdfkit.internal.views.document.DocumentView.runDeferredRefresh(this.documentView);
                return;
        }
    }
}
