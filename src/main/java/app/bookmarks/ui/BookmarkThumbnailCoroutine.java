/*
 * Coroutine body that requests a width-by-height thumbnail for one bookmark from the object
 * returned by the manager's d(). The result is observed on the Android main-thread scheduler and
 * stored in thumbnailState by a BitmapCacheConsumer that also receives the manager. Errors go to
 * ErrorIgnoringConsumer.FIRST and completion goes to RxFunctions.EMPTY_ACTION. Nothing is
 * requested when d() returns null.
 */
package app.bookmarks.ui;

import base.Unit;

import com.pspdfkit.bookmarks.Bookmark;
import com.pspdfkit.utils.Size;

import continuation.Continuation;

import functions.ComposableContent;

import intrinsics.CoroutineSingletons;

import mainthread.AndroidSchedulers;

import app.limits.LocaleUtils;

import runtime.MutableState;

import rxfunctions.RxFunctions;

import schedulers.SchedulerProvider;

import scope.CoroutineScope;

import singles.SingleScheduling;

import suspending.SuspendLambda;

public final class BookmarkThumbnailCoroutine extends SuspendLambda implements ComposableContent {
    public final com.pspdfkit.internal.bookmarks.a_2 bookmarkManager;
    public final Bookmark bookmark;
    /**
     * width and height are floats that are copied unchanged into the Size of each request.
     */
    public final float width;
    public final float height;
    public final MutableState thumbnailState;

    public BookmarkThumbnailCoroutine(com.pspdfkit.internal.bookmarks.a_2 bookmarkListState, Bookmark bookmark, float width, float height, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.bookmarkManager = bookmarkListState;
        this.bookmark = bookmark;
        this.width = width;
        this.height = height;
        this.thumbnailState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies all five stored values, so each run requests the same bookmark at the same
        // size.
        return new BookmarkThumbnailCoroutine(this.bookmarkManager, this.bookmark, this.width, this.height, this.thumbnailState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkThumbnailCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons entryField = CoroutineSingletons.COROUTINE_SUSPENDED;
        LocaleUtils.throwOnFailure(result);
        com.pspdfkit.internal.bookmarks.a_2 bookmarkListState = this.bookmarkManager;
        com.pspdfkit.internal.bookmarks.c_2 dataSource = bookmarkListState.d();
        // A null result leaves thumbnailState unchanged and makes no request.
        if (dataSource == null) {
            return Unit.INSTANCE;
        }
        Size size = new Size(this.width, this.height);
        SingleScheduling thumbnailSingle = dataSource.a(this.bookmark, size).g(SchedulerProvider.BACKGROUND);
        io.reactivex.rxjava3.core.t_2 mainThread = AndroidSchedulers.mainThread();
        // The value that subscribe returns is not kept, so cancelling this coroutine does not
        // dispose the request.
        new SingleScheduling(thumbnailSingle, mainThread, 0).subscribe(new BitmapCacheConsumer(this.thumbnailState, bookmarkListState), ErrorIgnoringConsumer.FIRST, RxFunctions.EMPTY_ACTION);
        return Unit.INSTANCE;
    }
}
