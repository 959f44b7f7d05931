// Stands in for RxJava's Completable operators over a source under their shrunk name (I9.b_2), by kind: 0 andThen
// (the next completable), 1 doFinally (an action); over a single, 4 flatMapCompletable (a mapper to completables).
package I9;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;

public final class b_2 extends io.reactivex.rxjava3.core.a_2 {
    private final Completable completable;

    public b_2(int kind, Completable source, Object argument) {
        switch (kind) {
            case 0: completable = source.andThen((CompletableSource) argument); break;
            case 1: completable = source.doFinally((Action) argument); break;
            default: throw new IllegalArgumentException("Completable kind " + kind);
        }
    }

    @SuppressWarnings("unchecked")
    public b_2(int kind, io.reactivex.rxjava3.core.Single<?> source, Object argument) {
        if (kind != 4) throw new IllegalArgumentException("Single kind " + kind);
        completable = ((io.reactivex.rxjava3.core.Single<Object>) source).flatMapCompletable(
            (io.reactivex.rxjava3.functions.Function<Object, CompletableSource>) argument);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) { completable.subscribe(observer); }
}
