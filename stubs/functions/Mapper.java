// Stands in for RxJava's Function under a made-up name (functions.Mapper): the real interface.
package functions;

public interface Mapper extends io.reactivex.rxjava3.functions.Function<Object, Object> {}
