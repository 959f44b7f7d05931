// Stands in for RxJava's Completable operators under their shrunk name (I9.f_2), by kind: 0 create (the source gets an e_2 emitter), 1 defer (a supplier of the
// source), 2 error, 3 from an action, 5 from a publisher (its items ignored).
package I9;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Supplier;
import org.reactivestreams.Publisher;

public final class f_2 extends io.reactivex.rxjava3.core.a_2 implements io.reactivex.rxjava3.core.e_2 {
    private final Completable source;

    @SuppressWarnings("unchecked")
    public f_2(int kind, Object argument) {
        switch (kind) {
            case 0: source = Completable.create(emitter -> ((io.reactivex.rxjava3.core.CompletableOnSubscribe) argument).subscribe(new e_2(emitter))); break;
            case 1: source = Completable.defer((Supplier<io.reactivex.rxjava3.core.CompletableSource>) argument); break;
            case 2: source = Completable.error((Throwable) argument); break;
            case 3: source = Completable.fromAction((Action) argument); break;
            case 5: source = Completable.fromPublisher((Publisher<?>) argument); break;
            default: throw new IllegalArgumentException("Completable kind " + kind);
        }
    }

    private f_2(Completable source) { this.source = source; }

    @Override
    protected void subscribeActual(CompletableObserver observer) { source.subscribe(observer); }
}
