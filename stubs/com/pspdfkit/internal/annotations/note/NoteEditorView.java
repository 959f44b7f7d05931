// Stand-in for the SDK's note editor view: the first commit's note editing toolbar, the note and reply
// cards (editable ones as text fields whose edits go to the presenter) and an "Add reply" box; the
// toolbar's back asks the presenter to finish and save, and finishing tells the dismiss listener.
package com.pspdfkit.internal.annotations.note;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.Toolbar;

import com.pspdfkit.internal.annotations.note.mvp.NoteEditorPresenter;
import com.pspdfkit.internal.annotations.note.toolbar.NoteEditingToolbar;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;

import java.util.ArrayList;
import java.util.List;

public class NoteEditorView extends LinearLayout implements com.pspdfkit.internal.annotations.note.mvp.NoteEditorView {
    /** Told when the editor is finished with. */
    public interface DismissViewListener {
        void dismiss();
    }

    /** Told the colour the status bar takes behind the editor. */
    public interface StatusBarColorCallback {
        void setStatusBarColor(int color);
    }

    private final NoteEditingToolbar toolbar;
    private final LinearLayout cards;
    private final TextView addReply;
    private final List<NoteEditorItem> items = new ArrayList<>();
    @Nullable
    private NoteEditorPresenter presenter;
    @Nullable
    private DismissViewListener dismissListener;
    @Nullable
    private StatusBarColorCallback statusBarColorCallback;
    private boolean editorShown = true;

    public NoteEditorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        Toolbar toolbarView = new Toolbar(context);
        toolbar = new NoteEditingToolbar(toolbarView, new NoteEditingToolbar.ToolbarListener() {
            @Override
            public void onActionSelected(@NonNull EditorAction editorAction) {
                if (presenter != null) presenter.onEditorAction(editorAction);
            }

            @Override
            public void onNavigationClicked() {
                if (presenter != null) presenter.onResume();
            }
        });
        cards = new LinearLayout(context);
        cards.setOrientation(VERTICAL);
        addReply = new TextView(context);
        addReply.setText(com.pspdfkit.R.string.pspdf__note_editor_add_reply);
        addReply.setOnClickListener(v -> { if (presenter != null) presenter.hasChanges(); });
        addView(toolbarView);
        addView(cards);
        addView(addReply);
    }

    public void setOnDismissViewListener(@Nullable DismissViewListener listener) { dismissListener = listener; }

    public void setStatusBarColorCallback(@Nullable StatusBarColorCallback callback) { statusBarColorCallback = callback; }

    /** The editor's own dialogs would show through this manager; it shows none. */
    public void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {}

    private View createCard(NoteEditorItem item) {
        if (!item.isEditable()) {
            TextView text = new TextView(getContext());
            text.setText(item.getText());
            return text;
        }
        EditText field = new EditText(getContext());
        field.setText(item.getText());
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null) presenter.onItemTextChanged(item, s.toString());
            }
        });
        return field;
    }

    @Override
    public void setItems(@NonNull List<NoteEditorItem> newItems, boolean focusFirstItem) {
        items.clear();
        cards.removeAllViews();
        for (NoteEditorItem item : newItems) addItem(item, false);
        if (focusFirstItem && cards.getChildCount() > 0) cards.getChildAt(0).requestFocus();
    }

    @Override
    public void addItem(@NonNull NoteEditorItem item, boolean focus) {
        items.add(item);
        View card = createCard(item);
        cards.addView(card);
        if (focus) card.requestFocus();
    }

    @Override
    public void removeItem(@NonNull NoteEditorItem item) {
        int index = items.indexOf(item);
        if (index < 0) return;
        items.remove(index);
        cards.removeViewAt(index);
    }

    @Override
    public void refreshItem(@NonNull NoteEditorItem item, boolean focus) {
        int index = items.indexOf(item);
        if (index < 0) return;
        cards.removeViewAt(index);
        cards.addView(createCard(item), index);
    }

    @NonNull
    @Override
    public List<NoteEditorItem> getNoteEditorContentCards() { return new ArrayList<>(items); }

    @Override
    public boolean isEditorShown() { return editorShown; }

    @Override
    public void hideEditor() { editorShown = false; }

    @Override
    public void showEditor() { editorShown = true; }

    @Override
    public void setAddNewReplyBoxDisplayed(boolean displayed) { addReply.setVisibility(displayed ? VISIBLE : GONE); }

    @Override
    public void finishEditing() {
        if (dismissListener != null) dismissListener.dismiss();
    }

    @Override
    public void setPresenter(@Nullable NoteEditorPresenter presenter) { this.presenter = presenter; }

    @Override
    public void setToolbarTitle(@NonNull String text) { toolbar.setTitle(text); }

    @Override
    public void setToolbarForegroundColor(int foregroundColor) { toolbar.setForegroundColor(foregroundColor); }

    @Override
    public void setBackgroundColorAnimated(int color, boolean animated) { toolbar.setBackgroundColorAnimated(color, animated); }

    @Override
    public void setActionVisible(@NonNull EditorAction editorAction, boolean visible) { toolbar.setActionVisible(editorAction, visible); }

    @Override
    public void setActionEnabled(@NonNull EditorAction editorAction, boolean enabled) { toolbar.setActionEnabled(editorAction, enabled); }

    @Override
    public void postDelayedAction(Runnable runnable) { post(runnable); }

    @Override
    public void scrollToItem(@NonNull NoteEditorItem item) {}

    @Override
    public void setColorAnimated(int color, boolean animated) {}

    @Override
    public void setStatusBarColor(int barColor) {
        if (statusBarColorCallback != null) statusBarColorCallback.setStatusBarColor(barColor);
    }

    @Override
    public void hideKeyboard() {}

    @Override
    public void showKeyboard() {}

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void showMessage(@NonNull String message) {}

    @Override
    public void setStyleBoxDisplayed(boolean displayed) {}

    @Override
    public void setStyleBoxExpanded(boolean expanded) {}

    @Override
    public void setStyleBoxSelectedIcon(@NonNull String iconName) {}

    @Override
    public void setStyleBoxSelectedColor(int color) {}

    @Override
    public void setStyleBoxText(int textResId) {}

    @Override
    public void setStyleBoxPickerColors(@NonNull List<Integer> colors) {}

    @Override
    public void setStyleBoxPickerIcons(@NonNull List<String> iconNames) {}
}
