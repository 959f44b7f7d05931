// Stands in for RxJava's Maybe.observeOn under its shrunk name (K9.t_2): the source's signals on the scheduler.
package K9;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Scheduler;

public final class t_2<T> extends io.reactivex.rxjava3.core.j_2<T> {
    public t_2(MaybeSource<T> source, Scheduler scheduler, int kind) { super(Maybe.wrap(source).observeOn(scheduler)); }
}
