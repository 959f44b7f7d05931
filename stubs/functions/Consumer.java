// Stands in for RxJava's Consumer under a made-up name (functions.Consumer): the real interface, as both shrunk consumers.
package functions;

public interface Consumer extends rxfunctions.Consumer, D9.c_2<Object> {
    @Override
    void accept(Object value);
}
