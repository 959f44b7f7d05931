// Stands in for RxJava's Supplier under its shrunk name (D9.f_2): the real interface.
package D9;

public interface f_2<T> extends io.reactivex.rxjava3.functions.Supplier<T> {}
