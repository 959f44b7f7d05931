// Stands in for RxJava's Observable.doFinally under its shrunk name (M9.n_2, kind 0): the action runs once the
// source completes, fails or is disposed.
package M9;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Action;

public final class n_2<T> extends io.reactivex.rxjava3.core.n_2<T> {
    public n_2(ObservableSource<T> source, Action action, int kind) {
        super(finallyOf(source, action, kind));
    }

    private static <T> Observable<T> finallyOf(ObservableSource<T> source, Action action, int kind) {
        if (kind != 0) throw new IllegalArgumentException("Observable kind " + kind);
        return Observable.wrap(source).doFinally(action);
    }
}
