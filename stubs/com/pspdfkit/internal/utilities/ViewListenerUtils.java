// Stands in for the SDK's view listener helper (com.pspdfkit.internal.utilities.ViewListenerUtils): tells a listener of a change of a
// view with its value, as a posted runnable does (ActivityResultRunnable kind 0).
package com.pspdfkit.internal.utilities;

import android.view.View;

public final class ViewListenerUtils {
    public interface Listener {
        void onViewChanged(View view, int value);
    }

    public static void notifyListener(View view, Listener listener, int value) {
        listener.onViewChanged(view, value);
    }
}
