// Stands in for RxJava's Single under its shrunk name (u_2): a real Single over another; j is observeOn,
// l subscribe with success and error consumers.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class u_2<T> extends Single<T> {
    private final Single<T> source;

    public u_2(Single<T> source) { this.source = source; }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }

    public u_2<T> j(Scheduler scheduler) { return new u_2<>(observeOn(scheduler)); }

    public Disposable l(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) { return subscribe(onSuccess, onError); }
}
