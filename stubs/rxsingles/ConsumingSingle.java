// Stands in for RxJava's Single.doOnSuccess result under a made-up name (rxsingles.ConsumingSingle): the real Single it returned.
package rxsingles;

import io.reactivex.rxjava3.core.Single;

public final class ConsumingSingle<T> extends io.reactivex.rxjava3.core.u_2<T> {
    public ConsumingSingle(Single<T> source) { super(source); }
}
