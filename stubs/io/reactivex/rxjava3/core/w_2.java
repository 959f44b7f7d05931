// Stands in for RxJava's SingleObserver under its shrunk name (w_2): the real interface, whose
// callers take the upstream under the shrunk Disposable name.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.disposables.Disposable;

public interface w_2<T> extends SingleObserver<T> {
    void onSubscribe(B9.c_2 disposable);

    @Override
    default void onSubscribe(Disposable disposable) {
        onSubscribe(B9.c_2.of(disposable));
    }
}
