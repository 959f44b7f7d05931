// Stands in for RxJava's CompletableEmitter under a made-up name: the io.reactivex.rxjava3.core.b_2.
package reactive;

public interface Emitter extends io.reactivex.rxjava3.core.b_2 {}
