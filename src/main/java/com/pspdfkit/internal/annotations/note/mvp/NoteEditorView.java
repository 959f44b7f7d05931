/*
 * Extends NoteEditorContentView with screen-level operations a presenter can drive: toolbar title,
 * colours and action state, the keyboard and loading indicators, messages, scrolling to an item
 * and delayed runnables.
 */
package com.pspdfkit.internal.annotations.note.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;

public interface NoteEditorView extends NoteEditorContentView {
    void finishEditing();

    void hideKeyboard();

    void hideLoading();

    void postDelayedAction(Runnable runnable);

    void scrollToItem(@NonNull NoteEditorItem item);

    void setActionEnabled(@NonNull EditorAction editorAction, boolean enabled);

    void setActionVisible(@NonNull EditorAction editorAction, boolean visible);

    void setBackgroundColorAnimated(int color, boolean animated);

    void setColorAnimated(int color, boolean animated);

    /**
     * Nullable, so the presenter reference can be cleared.
     */
    void setPresenter(@Nullable NoteEditorPresenter noteEditorPresenter);

    void setStatusBarColor(int barColor);

    void setToolbarForegroundColor(int foregroundColor);

    void setToolbarTitle(@NonNull String title);

    void showEditor();

    void showKeyboard();

    void showLoading();

    void showMessage(@NonNull String message);

    /**
     * The three toolbar actions; NoteEditingToolbar maps each one to a menu item id.
     */
    public enum EditorAction {
        UNDO,
        REDO,
        DELETE
    }
}
