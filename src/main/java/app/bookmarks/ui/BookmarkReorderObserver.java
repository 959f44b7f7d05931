/*
 * Coroutine body that reads isReordering and, only when it is true, launches a BookmarkReorderJob
 * in its own scope with the same index states, bookmarks list and itemStates. The scope is the
 * value that create receives, so an instance must come from create or invoke before invokeSuspend
 * runs.
 */
package app.bookmarks.ui;

import base.Unit;

import continuation.Continuation;

import functions.ComposableContent;

import intrinsics.CoroutineSingletons;

import app.limits.LocaleUtils;

import runtime.ComposeState;
import runtime.MutableState;

import scope.Builders;
import scope.CoroutineScope;

import snapshots.SnapshotStateMap;

import suspending.SuspendLambda;

import java.util.List;

public final class BookmarkReorderObserver extends SuspendLambda implements ComposableContent {
    public final MutableState isReordering;
    /**
     * The constructor leaves this field unset; create fills it with the coroutine's receiver
     * value.
     */
    public Object scope;
    public final ComposeState fromIndex;
    public final ComposeState toIndex;
    public final List bookmarks;
    public final SnapshotStateMap itemStates;

    public BookmarkReorderObserver(ComposeState fromIndex, ComposeState toIndex, MutableState isReordering, Continuation continuation, SnapshotStateMap itemStates, List bookmarks) {
        super(2, continuation);
        this.isReordering = isReordering;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.bookmarks = bookmarks;
        this.itemStates = itemStates;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        List list = this.bookmarks;
        SnapshotStateMap states = this.itemStates;
        MutableState mutableState = this.isReordering;
        BookmarkReorderObserver reorderObserver = new BookmarkReorderObserver(this.fromIndex, this.toIndex, mutableState, continuation, states, list);
        // invokeSuspend reads this field as the CoroutineScope to launch into.
        reorderObserver.scope = value;
        return reorderObserver;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkReorderObserver) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons entryField = CoroutineSingletons.COROUTINE_SUSPENDED;
        LocaleUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // isReordering must hold a Boolean; a false value ends the body without launching.
        if (((Boolean) ((MutableState) this.isReordering).getValue()).booleanValue()) {
            // This body does not wait for the launched job; it returns Unit right after launching.
            Builders.launch(coroutineScope, null, null, new BookmarkReorderJob(this.fromIndex, this.toIndex, this.isReordering, null, this.itemStates, this.bookmarks), 3);
        }
        return Unit.INSTANCE;
    }
}
