// Stands in for androidx.activity's ComponentActivity under a made-up name (activity.BackHandlingActivity): once created, it hands its
// back-invoked dispatcher to a back dispatcher (RunnableDispatcher kind 25).
package activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class BackHandlingActivity extends ComponentActivity {
    public static void _access$addObserverForBackInvoker(BackHandlingActivity activity, BackDispatcher dispatcher) {
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
            }
        });
    }
}
