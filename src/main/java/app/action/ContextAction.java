package app.action;

import android.content.Context;

import continuation.Continuation;

public interface ContextAction {
    /**
     * Suspending action that needs an Android Context.
     */
    Object invoke(Context context, Continuation continuation);
}
