/*
 * A coroutine body, run in a coroutine scope, that matches the current page against a bookmark
 * list and moves the list's scroll state and selection to the match. create copies the captured
 * fields into a new instance for each run, invoke runs that copy at once, and invokeSuspend does
 * the work in one pass without suspending.
 */
package app.bookmarks.ui;

import base.Unit;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.internal.bookmarks.BookmarkListState;

import continuation.Continuation;

import functions.ComposableContent;

import intrinsics.CoroutineSingletons;

import java.util.List;

import lazylist.ListScrollState;

import app.limits.LocaleUtils;

import runtime.MutableState;

import scope.CoroutineScope;

import suspending.SuspendLambda;

/**
 * Scrolls the bookmark list to the newest bookmark of the current page (the last one in the list)
 * and selects it; without such a bookmark the list stays where it is.
 */
public final class ScrollToBookmarkCoroutine extends SuspendLambda implements ComposableContent {
    public final BookmarkListState bookmarkManager;
    public final List bookmarks;
    public final ListScrollState scrollState;
    public final MutableState selectedState;

    public ScrollToBookmarkCoroutine(BookmarkListState bookmarkManager, List bookmarks, ListScrollState scrollState, MutableState selectedState, Continuation continuation) {
        // Arity 2: the body takes the scope and the continuation.
        super(2, continuation);
        this.bookmarkManager = bookmarkManager;
        this.bookmarks = bookmarks;
        this.scrollState = scrollState;
        this.selectedState = selectedState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollToBookmarkCoroutine(this.bookmarkManager, this.bookmarks, this.scrollState, this.selectedState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToBookmarkCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons entryField = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown before any work.
        LocaleUtils.throwOnFailure(result);
        int currentPage = this.bookmarkManager.getCurrentPage();
        // Searching backwards finds the last bookmark on the page; e.g. bookmarks on pages 3, 5, 5
        // with page 5 current pick index 2.
        for (int index = this.bookmarks.size() - 1; index >= 0; index--) {
            Bookmark bookmark = (Bookmark) this.bookmarks.get(index);
            if (bookmark.pageIndex == currentPage) {
                // The list index doubles as the scroll index, so the list must show the bookmarks
                // in this same order.
                this.scrollState.setFirstVisibleItemIndex(index);
                this.selectedState.setValue(bookmark);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
