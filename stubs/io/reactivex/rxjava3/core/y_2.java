// Stands in for RxJava's SingleSource under its shrunk name (y_2): the real interface.
package io.reactivex.rxjava3.core;

public interface y_2<T> extends SingleSource<T> {}
