// Stands in for RxJava's Completable.observeOn under its shrunk name (I9.m_2): the source's signals on the scheduler.
package I9;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;

public final class m_2 extends io.reactivex.rxjava3.core.a_2 {
    private final Completable completable;

    public m_2(Completable source, Scheduler scheduler, int kind) { completable = source.observeOn(scheduler); }

    @Override
    protected void subscribeActual(CompletableObserver observer) { completable.subscribe(observer); }
}
