/*
 * One-argument callback that rebuilds a state object from a saved List using the captured Context.
 * Arity 0 to 2 pick the URI, remembered URI and provider restorers, and any other value, negatives
 * included, picks the remembered provider restorer.
 */
package com.pspdfkit.jetpack.compose.interactors;

import android.content.Context;

import java.util.List;

import functions.BookmarkCallback;

public final class DocumentSaverLambda implements BookmarkCallback {
    public final int arity;
    public final Context context;

    public DocumentSaverLambda(Context context, int i) {
        this.arity = i;
        this.context = context;
    }

    @Override // functions.BookmarkCallback
    public final Object invoke(Object obj) {
        switch (this.arity) {
            case 0:
                return DocumentSaversKt.restoreUriState(this.context, (List) obj);
            case 1:
                return DocumentSaversKt.restoreRememberedUriState(this.context, (List) obj);
            case 2:
                return DocumentSaversKt.restoreProviderState(this.context, (List) obj);
            default:
                return DocumentSaversKt.restoreRememberedProviderState(this.context, (List) obj);
        }
    }
}
