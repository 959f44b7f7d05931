// Stands in for RxJava's CompletableSource under its shrunk name (e_2): the real interface.
package io.reactivex.rxjava3.core;

public interface e_2 extends CompletableSource {}
