// Stands in for RxJava's Scheduler under its shrunk name (t_2): a real Scheduler handing its work to another.
package io.reactivex.rxjava3.core;

public class t_2 extends Scheduler {
    private final Scheduler delegate;

    public t_2(Scheduler delegate) { this.delegate = delegate; }

    @Override
    public Worker createWorker() { return delegate.createWorker(); }
}
