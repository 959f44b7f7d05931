package runnables;

import com.pspdfkit.internal.views.document.manager.ViewStateManager;

/**
 * One runnable class serves several posted actions; kind picks which runs on target. Kind 29 is
 * the page manager's scroll correction posted after a size change; the note editor's kind 17 is
 * not in this build.
 */
public final class DelayedRemovalRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRemovalRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ViewStateManager.runUpdateScrollPosition((ViewStateManager) target);
        } else {
            throw new UnsupportedOperationException("DelayedRemovalRunnable kind " + kind + " is not in this build");
        }
    }
}
