// Stands in for RxJava's Consumer under a made-up name (functions.ValueCallback): the real interface, without checked exceptions.
package functions;

public interface ValueCallback extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
