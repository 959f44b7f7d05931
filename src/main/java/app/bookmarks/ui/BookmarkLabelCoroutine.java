/*
 * Coroutine body that fills a bookmark row's title, subtitle and thumbnail states from the object
 * returned by the manager's d(). A String that is available at once is written directly. Otherwise
 * the subtitle, and the thumbnail in every run that passes the null check, come from Rx singles
 * that are observed on the Android main-thread scheduler and written by a TextOrBitmapConsumer.
 * The body never suspends, so one invokeSuspend call does all the work.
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

import rxfunctions.CompletionAction;
import rxfunctions.RxFunctions;

import schedulers.SchedulerProvider;

import scope.CoroutineScope;

import singles.SingleScheduling;

import suspending.SuspendLambda;

public final class BookmarkLabelCoroutine extends SuspendLambda implements ComposableContent {
    public final com.pspdfkit.internal.bookmarks.a_2 bookmarkManager;
    public final Bookmark bookmark;
    public final MutableState titleState;
    public final MutableState subtitleState;
    /**
     * width and height form the Size that is passed with the thumbnail request.
     */
    public final float width;
    public final float height;
    public final MutableState thumbnailState;

    public BookmarkLabelCoroutine(com.pspdfkit.internal.bookmarks.a_2 bookmarkListState, Bookmark bookmark, MutableState titleState, MutableState subtitleState, float width, float height, MutableState thumbnailState, Continuation continuation) {
        super(2, continuation);
        this.bookmarkManager = bookmarkListState;
        this.bookmark = bookmark;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.width = width;
        this.height = height;
        this.thumbnailState = thumbnailState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BookmarkLabelCoroutine(this.bookmarkManager, this.bookmark, this.titleState, this.subtitleState, this.width, this.height, this.thumbnailState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance bound to the given continuation and runs its body at once;
        // the scope value is not stored.
        return ((BookmarkLabelCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons entryField = CoroutineSingletons.COROUTINE_SUSPENDED;
        LocaleUtils.throwOnFailure(result);
        com.pspdfkit.internal.bookmarks.a_2 bookmarkListState = this.bookmarkManager;
        com.pspdfkit.internal.bookmarks.c_2 dataSource = bookmarkListState.d();
        // Without that object there is nothing to load, so all three states keep their current
        // values.
        if (dataSource == null) {
            return Unit.INSTANCE;
        }
        Bookmark bookmark = this.bookmark;
        // The title is replaced only when i() is true and b(bookmark) gives a non-null String.
        if (bookmarkListState.i()) {
            String label = dataSource.b(bookmark);
            if (label != null) {
                this.titleState.setValue(label);
            }
        }
        String label2 = dataSource.c(bookmark);
        CompletionAction completeAction = RxFunctions.EMPTY_ACTION;
        MutableState mutableState = this.subtitleState;
        // A non-null result from c(bookmark) is used as it is, and no subscription is made for the
        // subtitle.
        if (label2 != null) {
            mutableState.setValue(label2);
        } else {
            SingleScheduling labelSingle = dataSource.a(bookmark).g(SchedulerProvider.BACKGROUND);
            io.reactivex.rxjava3.core.t_2 mainThread = AndroidSchedulers.mainThread();
            // Mode 0 of TextOrBitmapConsumer writes into subtitleState; errors go to
            // RxFunctions.ERROR_CONSUMER.
            new SingleScheduling(labelSingle, mainThread, 0).subscribe(new TextOrBitmapConsumer(mutableState, 0), RxFunctions.ERROR_CONSUMER, completeAction);
        }
        SingleScheduling thumbnailSingle = dataSource.a(bookmark, new Size(this.width, this.height)).g(SchedulerProvider.BACKGROUND);
        io.reactivex.rxjava3.core.t_2 mainThread = AndroidSchedulers.mainThread();
        // The thumbnail uses mode 1 and ErrorIgnoringConsumer.SECOND for errors. The value that
        // subscribe returns is not kept.
        new SingleScheduling(thumbnailSingle, mainThread, 0).subscribe(new TextOrBitmapConsumer(this.thumbnailState, 1), ErrorIgnoringConsumer.SECOND, completeAction);
        return Unit.INSTANCE;
    }
}
