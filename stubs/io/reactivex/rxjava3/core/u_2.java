// Stands in for RxJava's Single under its shrunk name (u_2): a real Single over another; j is observeOn,
// l subscribe with success and error consumers, m with an observer, o is subscribeOn, e doOnSuccess, g flatMap,
// h just, d defer, i map.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class u_2<T> extends Single<T> {
    private final Single<T> source;

    public u_2(Single<T> source) { this.source = source; }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) { source.subscribe(observer); }

    public u_2<T> j(Scheduler scheduler) { return new u_2<>(observeOn(scheduler)); }

    /** subscribeOn. */
    public rxsingles.ScheduledSingle<T> o(Scheduler scheduler) { return new rxsingles.ScheduledSingle<>(subscribeOn(scheduler)); }

    /** doOnSuccess. */
    public rxsingles.ConsumingSingle<T> e(Consumer<? super T> onSuccess) { return new rxsingles.ConsumingSingle<>(doOnSuccess(onSuccess)); }

    /** subscribe with an observer. */
    public void m(SingleObserver<? super T> observer) { subscribe(observer); }

    /** flatMap. */
    public <R> u_2<R> g(io.reactivex.rxjava3.functions.Function<? super T, ? extends SingleSource<? extends R>> mapper) { return new u_2<>(flatMap(mapper)); }

    /** subscribe. */
    public B9.c_2 k() { return B9.c_2.of(subscribe()); }

    /** defer: the single the supplier makes for each subscriber. */
    public static <T> u_2<T> d(D9.f_2<? extends SingleSource<? extends T>> supplier) { return new u_2<>(Single.defer(supplier)); }

    /** map. */
    public <R> u_2<R> i(D9.d_2<? super T, ? extends R> mapper) { return new u_2<>(map(mapper)); }

    /** just. */
    public static <T> u_2<T> h(T item) { return new u_2<>(Single.just(item)); }

    public Disposable l(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) { return subscribe(onSuccess, onError); }
}
