// Stands in for RxJava's Observable under its shrunk name (n_2): a real Observable over another; i is
// observeOn, m subscribe with an observer, h map, o subscribeOn, p the timer, b doOnNext and doOnComplete,
// c filter, d flatMapIterable (with a D9.Function mapper to sources: concatMap), r toList, f fromIterable, j range.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.functions.Function;

public class n_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public n_2(ObservableSource<T> source) { this.source = source; }

    public static <T> n_2<T> f(Iterable<? extends T> items) { return new n_2<>(fromIterable(items)); }

    public static <T> n_2<T> of(ObservableSource<T> source) { return new n_2<>(source); }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }

    public n_2<T> i(Scheduler scheduler) { return new n_2<>(observeOn(scheduler)); }

    public void m(Observer<? super T> observer) { subscribe(observer); }

    /** Observable.timer: emits 0 after the delay. */
    public static rxobservable.TimerObservable p(long delay, java.util.concurrent.TimeUnit unit, Scheduler scheduler) {
        return new rxobservable.TimerObservable(delay, unit, scheduler);
    }

    public <R> n_2<R> h(Function<? super T, ? extends R> mapper) { return new n_2<>(map(mapper)); }

    public n_2<T> o(Scheduler scheduler) { return new n_2<>(subscribeOn(scheduler)); }

    public n_2<T> b(io.reactivex.rxjava3.functions.Action onComplete, io.reactivex.rxjava3.functions.Consumer<? super T> onNext) {
        return new n_2<>(doOnNext(onNext).doOnComplete(onComplete));
    }

    public n_2<T> c(io.reactivex.rxjava3.functions.Predicate<? super T> predicate) { return new n_2<>(filter(predicate)); }

    public <U> n_2<U> d(Function<? super T, ? extends Iterable<? extends U>> mapper) { return new n_2<>(flatMapIterable(mapper)); }

    /** subscribe. */
    public B9.c_2 k() { return B9.c_2.of(subscribe()); }

    public <U> n_2<U> d(D9.Function<? super T, ? extends ObservableSource<? extends U>> mapper) { return new n_2<>(concatMap(mapper)); }

    public static n_2<Integer> j(int start, int count) { return new n_2<>(range(start, count)); }

    public u_2<java.util.List<T>> r() { return new u_2<>(toList()); }
}
