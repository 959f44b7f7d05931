// Stands in for RxJava's Observable.onErrorReturn under its shrunk name (M9.G_2): an error becomes the fallback's item.
package M9;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.functions.Function;

public final class G_2<T> extends n_2<T> {
    @SuppressWarnings("unchecked")
    public G_2(ObservableSource<T> source, Function<? super Throwable, ?> fallback, int kind) {
        super(Observable.wrap(source).onErrorReturn((Function<? super Throwable, ? extends T>) fallback));
    }
}
