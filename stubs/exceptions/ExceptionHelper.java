// Stands in for RxJava's exception helper (R8 package "exceptions"): wraps a checked exception to rethrow it.
package exceptions;

public final class ExceptionHelper {
    private ExceptionHelper() {}

    public static RuntimeException propagate(Throwable t) {
        return io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow(t);
    }
}
