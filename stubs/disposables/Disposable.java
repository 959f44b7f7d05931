// Stand-in for RxJava's Disposable under a made-up name: the real interface.
package disposables;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {}
