// Stand-in for RxJava's LambdaObserver under a made-up name: the real one (onNext and onError
// consumers), disposable under the made-up Disposable name.
package observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class LambdaObserver<T> implements Observer<T>, disposables.Disposable {
    private final io.reactivex.rxjava3.internal.observers.LambdaObserver<T> observer;

    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        observer = new io.reactivex.rxjava3.internal.observers.LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) { observer.onSubscribe(d); }

    @Override public void onNext(T value) { observer.onNext(value); }

    @Override public void onError(Throwable error) { observer.onError(error); }

    @Override public void onComplete() { observer.onComplete(); }

    @Override public void dispose() { observer.dispose(); }

    @Override public boolean isDisposed() { return observer.isDisposed(); }
}
