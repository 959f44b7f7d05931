// Stands in for RxAndroid's AndroidSchedulers under a made-up name (rxandroid.UiSchedulers): the main looper's scheduler.
package rxandroid;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class UiSchedulers {
    /**
     * Delayed work is timed by RxJava's helper scheduler off the main thread and then posted,
     * where AndroidSchedulers delays it with the Handler itself.
     */
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private UiSchedulers() {}

    public static Scheduler mainThread() { return MAIN; }
}
