// Stands in for RxJava's Predicate under a made-up name (functions.AnnotationPredicate): the real interface, without checked exceptions.
package functions;

public interface AnnotationPredicate extends io.reactivex.rxjava3.functions.Predicate<Object> {
    @Override
    boolean test(Object value);
}
