/*
 * Fans out text selection events to two listener registries, one for entering and leaving
 * selection mode and one for selection changes. Callers register and unregister listeners through
 * the add and remove methods, and the dispatch methods walk the matching registry in turn. Every
 * dispatch first runs the main-thread assertion, while adding, removing and clearing do not. The
 * before-change dispatch lets any listener refuse a change, and clearListeners empties both
 * registries at once.
 */
package com.pspdfkit.internal.views.document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.internal.specialMode.TextSelectionCallbacks;
import com.pspdfkit.internal.utilities.ObservableSource;
import com.pspdfkit.internal.utilities.threading.ThreadingHelpersKt;
import com.pspdfkit.ui.special_mode.controller.TextSelectionController;
import com.pspdfkit.ui.special_mode.manager.TextSelectionManager;

public class TextSelectionDispatcher implements TextSelectionCallbacks {

    /**
     * Receives only enter and exit mode events; it is kept apart from selectionChangeListeners, so
     * removing a listener from one registry leaves the other untouched.
     */
    private final ObservableSource<TextSelectionManager.OnTextSelectionModeChangeListener> modeChangeListeners = new ObservableSource<>();
    private final ObservableSource<TextSelectionManager.OnTextSelectionChangeListener> selectionChangeListeners = new ObservableSource<>();

    @Override
    public void dispatchExitTextSelectionMode(@NonNull TextSelectionController controller) {
        assertUiThread();
        for (TextSelectionManager.OnTextSelectionModeChangeListener listener : modeChangeListeners) {
            listener.onExitTextSelectionMode(controller);
        }
    }

    @Override
    public void addOnTextSelectionChangeListener(@NonNull TextSelectionManager.OnTextSelectionChangeListener listener) {
        selectionChangeListeners.add(listener);
    }

    @Override
    public void addOnTextSelectionModeChangeListener(@NonNull TextSelectionManager.OnTextSelectionModeChangeListener listener) {
        modeChangeListeners.add(listener);
    }

    @Override
    public void dispatchEnterTextSelectionMode(@NonNull TextSelectionController controller) {
        assertUiThread();
        for (TextSelectionManager.OnTextSelectionModeChangeListener listener : modeChangeListeners) {
            listener.onEnterTextSelectionMode(controller);
        }
    }

    @Override
    public void removeOnTextSelectionChangeListener(@NonNull TextSelectionManager.OnTextSelectionChangeListener listener) {
        selectionChangeListeners.remove(listener);
    }

    @Override
    public void removeOnTextSelectionModeChangeListener(@NonNull TextSelectionManager.OnTextSelectionModeChangeListener listener) {
        modeChangeListeners.remove(listener);
    }

    @Override
    public boolean dispatchBeforeTextSelectionChange(
        @Nullable TextSelection currentTextSelection, @NonNull TextSelection newTextSelection) {
        assertUiThread();
        for (TextSelectionManager.OnTextSelectionChangeListener listener : selectionChangeListeners) {
            // The first listener returning false stops the loop, so later listeners are not asked
            // and the change is reported as refused; with no listeners the result is true.
            if (!listener.onBeforeTextSelectionChange(currentTextSelection, newTextSelection)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void dispatchAfterTextSelectionChange(@NonNull TextSelection currentTextSelection, @Nullable TextSelection previousTextSelection) {
        assertUiThread();
        // Unlike the before-change dispatch, this one cannot be refused: every registered listener
        // is called whatever the others do.
        for (TextSelectionManager.OnTextSelectionChangeListener listener : selectionChangeListeners) {
            listener.onAfterTextSelectionChange(currentTextSelection, previousTextSelection);
        }
    }

    /** Asserts that listeners are dispatched on the main thread. */
    private void assertUiThread() {
        ThreadingHelpersKt.assertOnMainThread("Text selection listeners touched on non ui thread.");
    }

    public void clearListeners() {
        selectionChangeListeners.clear();
        modeChangeListeners.clear();
    }

}
