// Stands in for RxJava's Completable.create emitter under its shrunk name (I9.e_2): passes
// the signals to the subscriber's real emitter; a is onComplete.
package I9;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public final class e_2 implements io.reactivex.rxjava3.core.b_2 {
    private final CompletableEmitter emitter;

    public e_2(CompletableEmitter emitter) { this.emitter = emitter; }

    @Override
    public void onComplete() { emitter.onComplete(); }

    public void a() { onComplete(); }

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
