// Stands in for RxJava's Observable under its shrunk name (n_2): a real Observable over another; i is
// observeOn, m subscribe with an observer.
package io.reactivex.rxjava3.core;

public class n_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public n_2(ObservableSource<T> source) { this.source = source; }

    @Override
    protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }

    public n_2<T> i(Scheduler scheduler) { return new n_2<>(observeOn(scheduler)); }

    public void m(Observer<? super T> observer) { subscribe(observer); }
}
