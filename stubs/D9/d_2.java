// Stands in for RxJava's Function under its shrunk name (D9.d_2): the real interface.
package D9;

public interface d_2<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {}
