// Stands in for RxJava's BiFunction under its shrunk name (D9.b_2): b is apply.
package D9;

public interface b_2<T1, T2, R> extends io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    R b(T1 t1, T2 t2);

    @Override
    default R apply(T1 t1, T2 t2) {
        return b(t1, t2);
    }
}
