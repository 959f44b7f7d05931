// Stands in for RxJava's MaybeObserver under its shrunk name (l): the real interface, whose callers
// take the upstream under the shrunk Disposable name (as in w_2).
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface l<T> extends MaybeObserver<T>, w_2<T> {
    @Override
    default void onSubscribe(Disposable disposable) {
        onSubscribe(B9.c_2.of(disposable));
    }
}
