// Stands in for RxJava's Schedulers under a made-up name (rxschedulers.SchedulersHolder): DEFAULT is the computation scheduler.
package rxschedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulersHolder {
    public static final Scheduler DEFAULT = Schedulers.computation();

    private SchedulersHolder() {}
}
