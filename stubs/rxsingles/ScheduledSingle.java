// Stands in for RxJava's Single.subscribeOn result under a made-up name (rxsingles.ScheduledSingle): the real Single it returned.
package rxsingles;

import io.reactivex.rxjava3.core.Single;

public final class ScheduledSingle<T> extends io.reactivex.rxjava3.core.u_2<T> {
    public ScheduledSingle(Single<T> source) { super(source); }
}
