// Stands in for RxJava's Maybe.observeOn under a made-up name, as its one caller uses it: an
// annotation looked up, delivered on the scheduler.
package rxoperators;

import com.pspdfkit.annotations.Annotation;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerOperator extends io.reactivex.rxjava3.core.j_2<Annotation> {
    /**
     * kind is not read.
     */
    public SchedulerOperator(MaybeSource<Annotation> source, Scheduler scheduler, int kind) {
        super(io.reactivex.rxjava3.core.Maybe.wrap(source).observeOn(scheduler));
    }
}
