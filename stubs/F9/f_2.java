// Stands in for RxJava's Functions under its shrunk name (F9.f_2): c the empty action, d the empty consumer, e the missing-error consumer.
package F9;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class f_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Object> d = Functions.emptyConsumer();
    public static final c_2<Throwable> e = Functions.ON_ERROR_MISSING::accept;

    private f_2() {}
}
