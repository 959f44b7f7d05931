// Stands in for RxJava's Observable under its shrunk name (n_2): a real Observable over another; i is
// observeOn, m subscribe with an observer, h map, o subscribeOn, p the timer.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.functions.Function;

public class n_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public n_2(ObservableSource<T> source) { this.source = source; }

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
}
