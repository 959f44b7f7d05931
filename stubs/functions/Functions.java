// Stand-in for RxJava's internal Functions under a made-up name: the default error handler hands
// the error to RxJavaPlugins, as a subscription without an error consumer does.
package functions;

public final class Functions {
    private Functions() {}

    public static final ErrorHandler DEFAULT_ERROR_HANDLER =
        error -> io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(error));
}
