// Stands in for an RxJava combination under a made-up name (rxoperators.CombinedSingle): the source's value, given
// once the other source has also ended.
package rxoperators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

public final class CombinedSingle<T> extends io.reactivex.rxjava3.core.u_2<T> {
    /**
     * kind is not read.
     */
    public CombinedSingle(Single<T> source, ObservableSource<?> other, int kind) {
        super(source.zipWith(Observable.wrap(other).ignoreElements().toSingleDefault(0L), (value, ignored) -> value));
    }
}
