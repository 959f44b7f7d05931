// Stands in for a made-up-name helper that runs work on a view's UI thread: at once when called there, else posted to the view.
package uicompat;

import android.os.Looper;
import android.view.View;

public final class UiThreadContextScheduler {
    private UiThreadContextScheduler() {}

    public static void execute(View view, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else view.post(runnable);
    }
}
