// Stands in for RxJava's empty Maybe (MaybeEmpty) under a made-up name: completes at once without a value.
package maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EmptyMaybe extends Maybe<Object> {
    public static final EmptyMaybe INSTANCE = new EmptyMaybe();

    private EmptyMaybe() {}

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        observer.onSubscribe(Disposable.disposed());
        observer.onComplete();
    }
}
