// Stands in for RxJava's Flowable under its R8 name: the real type, for the flowables the project makes under this name.
package io.reactivex.rxjava3.core;

public abstract class f_2<T> extends Flowable<T> {
}
