// Stands in for RxJava's Consumer under a made-up name (rxfunctions.Consumer): the real interface, without checked exceptions.
package rxfunctions;

public interface Consumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
