// Stands in for RxJava's Completable.create emitter under a made-up name (rxcompletable.CompletionEmitter): passes
// the signals to the subscriber's real emitter.
package rxcompletable;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public class CompletionEmitter implements io.reactivex.rxjava3.core.b_2 {
    private final CompletableEmitter emitter;

    public CompletionEmitter(CompletableEmitter emitter) { this.emitter = emitter; }

    @Override
    public void onComplete() { emitter.onComplete(); }

    @Override
    public void onError(Throwable error) { emitter.onError(error); }

    @Override
    public void setDisposable(Disposable disposable) { emitter.setDisposable(disposable); }

    @Override
    public void setCancellable(Cancellable cancellable) { emitter.setCancellable(cancellable); }

    @Override
    public boolean isDisposed() { return emitter.isDisposed(); }

    @Override
    public boolean tryOnError(Throwable error) { return emitter.tryOnError(error); }
}
