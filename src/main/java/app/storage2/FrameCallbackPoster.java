/*
 * Schedules a Runnable for the next frame via the calling thread's Choreographer; that thread
 * needs a Looper.
 */
package app.storage2;

import callbacks.FrameCallbackAdapter;

import android.view.Choreographer;

public abstract class FrameCallbackPoster {
    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(runnable, 1));
    }
}
