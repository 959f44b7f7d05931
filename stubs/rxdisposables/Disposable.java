// Stands in for RxJava's Disposable under a made-up name (rxdisposables.Disposable): the real interface.
package rxdisposables;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {}
