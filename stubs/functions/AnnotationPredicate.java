// Stands in for RxJava's Predicate under a made-up name: the real io.reactivex.rxjava3.functions.Predicate.
package functions;

public interface AnnotationPredicate extends io.reactivex.rxjava3.functions.Predicate<Object> {}
