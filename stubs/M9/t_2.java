// Stands in for RxJava's Observable.firstElement under its shrunk name (M9.t_2): the source's first item as a Maybe;
// g is subscribeOn.
package M9;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.j_2;

public final class t_2<T> extends j_2<T> {
    public t_2(ObservableSource<T> source) { super(Observable.wrap(source).firstElement()); }

    public j_2<T> g(Scheduler scheduler) { return new j_2<>(subscribeOn(scheduler)); }
}
