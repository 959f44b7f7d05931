// Stands in for RxJava's Function under a made-up name (functions.Function): the real interface.
package functions;

public interface Function extends io.reactivex.rxjava3.functions.Function<Object, Object> {}
