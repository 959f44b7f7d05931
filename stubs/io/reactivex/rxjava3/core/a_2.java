// Stands in for RxJava's Completable under its shrunk name (a_2): the real Completable.
package io.reactivex.rxjava3.core;

public abstract class a_2 extends Completable {}
