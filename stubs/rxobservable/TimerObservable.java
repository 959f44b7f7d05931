// Stands in for RxJava's Observable.timer under a made-up name (rxobservable.TimerObservable): emits 0 after the delay.
package rxobservable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class TimerObservable extends io.reactivex.rxjava3.core.n_2<Long> {
    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) { super(Observable.timer(delay, unit, scheduler)); }
}
