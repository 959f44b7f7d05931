// Stands in for RxJava's CompletableOnSubscribe under its shrunk name (d_2): handed the emitter of each subscriber.
package io.reactivex.rxjava3.core;

public interface d_2 {
    void subscribe(b_2 emitter) throws Throwable;
}
