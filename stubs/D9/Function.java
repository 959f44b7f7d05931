// Stands in for RxJava's Function under a made-up name (D9.Function): the real interface; the shrunk
// Observable's d takes it as the mapper to sources (concatMap).
package D9;

public interface Function<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {}
