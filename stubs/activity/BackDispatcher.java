// Stands in for androidx.activity's back dispatcher (made-up name activity.BackDispatcher): once handed the platform's back-invoked
// dispatcher, it registers its fallback there.
package activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class BackDispatcher {
    private final OnBackInvokedCallback fallback;
    private OnBackInvokedDispatcher invoker;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback::run;
    }

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher invoker) {
        if (this.invoker != null) this.invoker.unregisterOnBackInvokedCallback(fallback);
        this.invoker = invoker;
        // The fallback is registered on every call. androidx registers it only while an enabled
        // back callback exists.
        invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, fallback);
    }
}
