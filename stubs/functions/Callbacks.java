// Stands in for RxJava's internal Functions under a made-up name: the shared callbacks that do nothing.
package functions;

import io.reactivex.rxjava3.functions.Action;

public final class Callbacks {
    private Callbacks() {}

    /** An action that does nothing (a subscription's completion that needs no work). */
    public static final Action emptyAction = () -> {};
}
