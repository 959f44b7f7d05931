// Stands in for RxJava's Scheduler under its shrunk name (t_2): a real Scheduler; of wraps one.
package io.reactivex.rxjava3.core;

public abstract class t_2 extends Scheduler {
    public static t_2 of(Scheduler scheduler) {
        if (scheduler instanceof t_2) return (t_2) scheduler;
        return new t_2() {
            @Override
            public Worker createWorker() { return scheduler.createWorker(); }
        };
    }
}
