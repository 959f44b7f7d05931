// Stands in for RxJava's Observable.concatMapSingle under its shrunk name (M9.D): each item's single in turn,
// at most prefetch items asked for ahead.
package M9;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.functions.Function;

public final class D<T, R> extends n_2<R> {
    public D(ObservableSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper, int prefetch) {
        super(Observable.wrap(source).concatMapSingle(mapper, prefetch));
    }
}
