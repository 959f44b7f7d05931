// Stands in for RxJava's Function under a made-up name: the real io.reactivex.rxjava3.functions.Function.
package functional;

public interface Transform extends io.reactivex.rxjava3.functions.Function<Object, Object> {
}
