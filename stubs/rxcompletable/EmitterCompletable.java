// Stands in for RxJava's Completable.create under a made-up name (rxcompletable.EmitterCompletable): each subscriber's
// emitter is handed to the source.
package rxcompletable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.d_2;

public final class EmitterCompletable extends io.reactivex.rxjava3.core.a_2 {
    private final d_2 source;

    /**
     * kind is not read; each subscriber goes through Completable.create.
     */
    public EmitterCompletable(int kind, d_2 source) { this.source = source; }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.create(emitter -> source.subscribe(new CompletionEmitter(emitter))).subscribe(observer);
    }
}
