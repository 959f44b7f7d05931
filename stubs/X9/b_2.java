// Stands in for RxJava's BehaviorSubject under its shrunk name (X9.b_2): the BehaviorSubject stand-in V9.b_2;
// c filters.
package X9;

import io.reactivex.rxjava3.functions.Predicate;

public final class b_2<T> extends V9.b_2<T> {
    public io.reactivex.rxjava3.core.n_2<T> c(Predicate<? super T> predicate) { return new io.reactivex.rxjava3.core.n_2<>(filter(predicate)); }
}
