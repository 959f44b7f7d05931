// Stands in for RxJava's Maybe flatMap operator (MaybeFlatten) under a made-up name: the source's value is
// mapped to another Maybe, whose outcome is the result; an empty source completes empty.
package maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

public final class FlatMapMaybe<T, R> extends Maybe<R> {
    private final MaybeSource<T> source;
    private final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    /** The last argument is the shrunk build's lambda-kind marker; it does not change the operator. */
    public FlatMapMaybe(MaybeSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        Maybe.wrap(source).<R>flatMap(mapper).subscribe(observer);
    }
}
