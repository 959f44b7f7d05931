// Stands in for RxJava's Completable under its shrunk name (a_2): the real Completable; j the timer, i subscribeOn,
// c andThen, g subscribe with completion and error, f subscribe.
package io.reactivex.rxjava3.core;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.concurrent.TimeUnit;

public abstract class a_2 extends Completable {
    public static a_2 j(long delay, TimeUnit unit, Scheduler scheduler) {
        return new I9.b_2(0, Completable.timer(delay, unit, scheduler), Completable.complete());
    }

    public a_2 i(Scheduler scheduler) { return new I9.b_2(0, subscribeOn(scheduler), Completable.complete()); }

    public I9.b_2 c(CompletableSource next) { return new I9.b_2(0, this, next); }

    public B9.c_2 f() { return B9.c_2.of(subscribe()); }

    public B9.c_2 g(Action onComplete, Consumer<? super Throwable> onError) { return B9.c_2.of(subscribe(onComplete, onError)); }
}
