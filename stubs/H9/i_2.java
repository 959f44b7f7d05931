// Stands in for RxJava's lambda observer under its shrunk name (H9.i_2): an Observer (and Disposable) that
// hands items and the error to two consumers, through the real LambdaObserver.
package H9;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public class i_2<T> implements Observer<T>, B9.c_2 {
    private final LambdaObserver<T> observer;

    public i_2(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        observer = new LambdaObserver<>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
    @Override public void onNext(T t) { observer.onNext(t); }
    @Override public void onError(Throwable e) { observer.onError(e); }
    @Override public void onComplete() { observer.onComplete(); }
    @Override public void dispose() { observer.dispose(); }
    @Override public boolean isDisposed() { return observer.isDisposed(); }
}
