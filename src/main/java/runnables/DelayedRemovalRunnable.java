/*
 * A runnable that picks its action by kind and casts target to the type that action needs. Any
 * other kind throws when the runnable runs, not when it is built, so the failure surfaces on the
 * thread that runs it.
 */
package runnables;

import com.pspdfkit.internal.views.document.manager.ViewStateManager;

/**
 * One runnable class serves several posted actions; kind picks which runs on target. Kind 29 is
 * the page manager's scroll correction posted after a size change; kind 17 is the note editor's
 * deferred reply: the presenter tries again once its annotation has an id.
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
        // target must be a ViewStateManager for kind 29 and a NoteEditorPresenter for kind 17, or
        // the cast throws.
        if (kind == 29) {
            ViewStateManager.runUpdateScrollPosition((ViewStateManager) target);
        } else if (kind == 17) {
            ((com.pspdfkit.internal.annotations.note.NoteEditorPresenter) target).hasChanges();
        } else {
            throw new UnsupportedOperationException("DelayedRemovalRunnable kind " + kind + " is not in this build");
        }
    }
}
