// Stands in for RxJava's Maybe under its shrunk name (j_2): a real Maybe over another; d subscribes with
// success, error and completion callbacks.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public class j_2<T> extends Maybe<T> {
    private final MaybeSource<T> source;

    public j_2(MaybeSource<T> source) { this.source = source; }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) { source.subscribe(observer); }

    public Disposable d(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete) { return subscribe(onSuccess, onError, onComplete); }
}
