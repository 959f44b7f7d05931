// Stands in for RxJava's CompletableEmitter under its shrunk name (b_2): the real interface.
package io.reactivex.rxjava3.core;

public interface b_2 extends CompletableEmitter {}
