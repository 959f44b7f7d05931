// Stands in for RxJava's FlowableTimeInterval under a made-up name: each item of the source, timed on the scheduler's
// clock in the unit; the callers take the items themselves, so the items go on with their times dropped.
package operators;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Timed;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Subscriber;

public final class TimedOperator<T> extends Flowable<T> {
    private final Flowable<T> source;

    public TimedOperator(Flowable<T> source, TimeUnit unit, Scheduler scheduler) {
        this.source = source.timeInterval(unit, scheduler).map(Timed::value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) { source.subscribe(subscriber); }

    /** observeOn: the items are handed on on the scheduler. */
    public TimedOperator<T> c(Scheduler scheduler) { return new TimedOperator<>(observeOn(scheduler)); }

    /** subscribe with item, error and completion callbacks. */
    public Disposable e(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(onNext, onError, onComplete);
    }

    private TimedOperator(Flowable<T> source) { this.source = source; }
}
