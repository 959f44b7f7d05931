// Stands in for RxAndroid's AndroidSchedulers under a made-up name.
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class UiSchedulers {
    private UiSchedulers() {}

    public static Scheduler mainThread() { return AndroidSchedulers.mainThread(); }
}
