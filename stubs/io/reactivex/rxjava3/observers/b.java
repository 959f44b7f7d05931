// Stand-in for io.reactivex.rxjava3.observers.DisposableMaybeObserver under its shrunk name (b).
package io.reactivex.rxjava3.observers;

public abstract class b<T> extends DisposableMaybeObserver<T> {
}
