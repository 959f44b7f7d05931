// Stands in for RxJava's Observable flatMapMaybe operator (ObservableFlatMapMaybe) under a made-up name: each
// item is mapped to a Maybe; the values of those that succeed are emitted, empty ones are skipped.
package observable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class FlatMapMaybeObservable<T, R> extends Observable<R> {
    private final ObservableSource<T> source;
    private final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
    private final boolean delayErrors;

    /** delayErrors other than 0: an error waits until the other items are done. */
    public FlatMapMaybeObservable(ObservableSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, int delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors != 0;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        Observable.wrap(source).<R>flatMapMaybe(mapper, delayErrors).subscribe(observer);
    }
}
