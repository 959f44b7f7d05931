// Stands in for RxAndroid's AndroidSchedulers: mainThread runs work on the main looper.
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.rxjava3.core.t_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class AndroidSchedulers {
    /**
     * Each task posts through a new main-looper Handler, whereas RxAndroid's HandlerScheduler
     * keeps one Handler.
     */
    private static final t_2 MAIN = t_2.of(Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command)));

    private AndroidSchedulers() {}

    public static t_2 mainThread() { return MAIN; }
}
