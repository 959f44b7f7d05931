// Stand-in for RxAndroid's main-thread scheduler under a made-up name.
package schedulers;

public final class Schedulers {
    private Schedulers() {}

    public static io.reactivex.rxjava3.core.Scheduler mainThread() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }
}
