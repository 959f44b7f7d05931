// Stand-in for RxJava's LambdaObserver under a made-up name: the shrunk-name lambda observer (H9.i_2, onNext and
// onError consumers), disposable under the made-up Disposable name.
package observers;

import io.reactivex.rxjava3.functions.Consumer;

public final class LambdaObserver<T> extends H9.i_2<T> implements disposables.Disposable {
    public LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) { super(onNext, onError); }
}
