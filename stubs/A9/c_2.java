// Stands in for RxAndroid's AndroidSchedulers under its shrunk name (A9.c_2): a is the main-thread scheduler.
package A9;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.rxjava3.core.t_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class c_2 {
    private static final t_2 MAIN = new t_2(Schedulers.from(new Handler(Looper.getMainLooper())::post));

    private c_2() {}

    public static t_2 a() { return MAIN; }
}
