// Stands in for RxJava's Schedulers under its shrunk name (W9.f_2): b computation, c io.
package W9;

import io.reactivex.rxjava3.core.t_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class f_2 {
    public static final t_2 b = t_2.of(Schedulers.computation());
    public static final t_2 c = t_2.of(Schedulers.io());

    private f_2() {}
}
