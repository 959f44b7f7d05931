// Stands in for RxJava's Schedulers under a made-up name: the default (computation) scheduler.
package schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerPool {
    private SchedulerPool() {}

    public static final Scheduler defaultScheduler = Schedulers.computation();
}
