// Stands in for RxJava's Consumer under a made-up name (functions.Consumer): the real interface.
package functions;

public interface Consumer extends io.reactivex.rxjava3.functions.Consumer<Object> {}
