// Stands in for RxJava's Single.fromCallable under a made-up name (rxsources.CallableSingle).
package rxsources;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends io.reactivex.rxjava3.core.u_2<T> {
    /**
     * kind is not read.
     */
    public CallableSingle(int kind, Callable<T> callable) { super(Single.fromCallable(callable)); }
}
