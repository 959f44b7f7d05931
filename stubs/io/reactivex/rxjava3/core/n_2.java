// Stands in for RxJava's Observable under its shrunk name (n_2): a real Observable; h is map, o is
// subscribeOn.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.functions.Function;

public abstract class n_2<T> extends Observable<T> {
    public static <T> n_2<T> of(ObservableSource<T> source) {
        return new n_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) { source.subscribe(observer); }
        };
    }

    public <R> n_2<R> h(Function<? super T, ? extends R> mapper) { return of(map(mapper)); }

    public n_2<T> o(Scheduler scheduler) { return of(subscribeOn(scheduler)); }
}
