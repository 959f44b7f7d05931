// Stand-in for RxJava's error Consumer under a made-up name: the real Consumer of a Throwable.
package functions;

public interface ErrorHandler extends io.reactivex.rxjava3.functions.Consumer<Throwable> {
    @Override
    void accept(Throwable error);
}
