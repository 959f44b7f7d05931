// Stands in for RxJava's Action under a made-up name (functions.Action2): the real interface, without checked exceptions.
package functions;

public interface Action2 extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
