// Stands in for RxJava's internal Functions under a made-up name: the completion action that does nothing.
package rxfunctions;

public final class ReactiveDefaults {
    private ReactiveDefaults() {}

    public static final io.reactivex.rxjava3.functions.Action COMPLETE_ACTION = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
}
