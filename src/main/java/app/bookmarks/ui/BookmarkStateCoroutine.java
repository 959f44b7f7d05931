/*
 * Coroutine body that sets isLoading to false when the manager's k() returns false and leaves it
 * unchanged otherwise. It never sets the state to true and never suspends.
 */
package app.bookmarks.ui;

import base.Unit;

import continuation.Continuation;

import functions.ComposableContent;

import intrinsics.CoroutineSingletons;

import app.limits.LocaleUtils;

import runtime.MutableState;

import scope.CoroutineScope;

import suspending.SuspendLambda;

public final class BookmarkStateCoroutine extends SuspendLambda implements ComposableContent {
    public final com.pspdfkit.internal.bookmarks.a_2 bookmarkManager;
    public final MutableState isLoading;

    /**
     * The manager and the state are held by reference, and create passes the same two to each new
     * instance.
     */
    public BookmarkStateCoroutine(com.pspdfkit.internal.bookmarks.a_2 bookmarkListState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.bookmarkManager = bookmarkListState;
        this.isLoading = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BookmarkStateCoroutine(this.bookmarkManager, this.isLoading, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke only casts the scope, then runs a fresh instance at once.
        return ((BookmarkStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons entryField = CoroutineSingletons.COROUTINE_SUSPENDED;
        LocaleUtils.throwOnFailure(result);
        if (!this.bookmarkManager.k()) {
            this.isLoading.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
