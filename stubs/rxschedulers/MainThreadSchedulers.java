// Stands in for RxAndroid's AndroidSchedulers under a made-up name: the main-thread scheduler.
package rxschedulers;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {}

    public static io.reactivex.rxjava3.core.Scheduler mainThread() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }
}
