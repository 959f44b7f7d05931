// Stands in for RxJava's Functions under its shrunk name (F9.f_2): c the empty action, e the missing-error consumer.
package F9;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class f_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private f_2() {}
}
