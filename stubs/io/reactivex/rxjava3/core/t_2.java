// Stands in for RxJava's Scheduler under its shrunk name (t_2): a real Scheduler handing its work to another.
package io.reactivex.rxjava3.core;

public class t_2 extends Scheduler {
    private final Scheduler delegate;

    public t_2(Scheduler delegate) { this.delegate = delegate; }

    public static t_2 of(Scheduler scheduler) {
        return scheduler instanceof t_2 ? (t_2) scheduler : new t_2(scheduler);
    }

    @Override
    public Worker createWorker() { return delegate.createWorker(); }
}
