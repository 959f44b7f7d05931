/*
 * Coroutine body that applies a pending reorder. When the from and to indices differ, it swaps
 * those two entries of the bookmarks list and writes ItemState.NONE into itemStates for every list
 * element. Every run then sets fromIndex to -1 and sets isReordering to false; toIndex keeps its
 * value.
 */
package app.bookmarks.ui;

import base.Unit;

import collections.IterableUtils;
import collections.MapUtils;

import continuation.Continuation;

import functions.ComposableContent;

import intrinsics.CoroutineSingletons;

import items.ItemState;

import app.limits.LocaleUtils;

import runtime.ComposeState;
import runtime.IntState;
import runtime.MutableState;

import scope.CoroutineScope;

import snapshots.SnapshotStateMap;

import suspending.SuspendLambda;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BookmarkReorderJob extends SuspendLambda implements ComposableContent {
    public final ComposeState fromIndex;
    public final ComposeState toIndex;
    public final List bookmarks;
    public final SnapshotStateMap itemStates;
    public final MutableState isReordering;

    public BookmarkReorderJob(ComposeState fromIndex, ComposeState toIndex, MutableState isReordering, Continuation continuation, SnapshotStateMap itemStates, List bookmarks) {
        super(2, continuation);
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.bookmarks = bookmarks;
        this.itemStates = itemStates;
        this.isReordering = isReordering;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BookmarkReorderJob(this.fromIndex, this.toIndex, this.isReordering, continuation, this.itemStates, this.bookmarks);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkReorderJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons entryField = CoroutineSingletons.COROUTINE_SUSPENDED;
        LocaleUtils.throwOnFailure(result);
        // With equal indices, e.g. 3 and 3, the swap and the state writes are skipped, but the
        // reset below still runs.
        if (((IntState) this.fromIndex).getIntValue() != ((IntState) this.toIndex).getIntValue()) {
            int intValue = ((IntState) this.fromIndex).getIntValue();
            int intValue2 = ((IntState) this.toIndex).getIntValue();
            List list = this.bookmarks;
            // Both indices must lie inside the list, or Collections.swap throws
            // IndexOutOfBoundsException, e.g. for the -1 written below.
            Collections.swap(list, intValue, intValue2);
            Iterable listIterable = list;
            // The capacity comes from MapUtils.mapCapacity applied to the list size (10 if the
            // iterable's size is not known) and is raised to at least 16, so the map is sized
            // before it fills.
            int capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(listIterable, 10));
            Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            // Duplicate elements collapse into one key, and the LinkedHashMap keeps list order.
            for (Object element : listIterable) {
                ItemState state = ItemState.NONE;
                linkedHashMap.put(element, state);
            }
            // putAll overwrites the entries for these keys and leaves other keys in itemStates
            // untouched.
            this.itemStates.putAll(linkedHashMap);
        }
        ((IntState) this.fromIndex).setIntValue(-1);
        this.isReordering.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
