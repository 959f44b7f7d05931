// Stands in for R8's merged frame-callback lambda (callbacks.FrameCallbackAdapter); kind 1, the only one built, runs its runnable on the next frame.
package callbacks;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    private final Runnable runnable;
    private final int kind;

    public FrameCallbackAdapter(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (kind != 1) throw new UnsupportedOperationException("FrameCallbackAdapter kind " + kind + " is not in this build");
        runnable.run();
    }
}
