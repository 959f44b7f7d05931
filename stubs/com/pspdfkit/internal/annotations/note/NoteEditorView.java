// Stand-in for the SDK's note editor view: the first commit's note editing toolbar, the note and reply
// cards (the first commit's card holders; edits go to the presenter), the style box (its holder) and an
// "Add reply" box; the toolbar's back asks the presenter to finish and save, and finishing tells the
// dismiss listener.
package com.pspdfkit.internal.annotations.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.Toolbar;

import com.pspdfkit.internal.annotations.note.mvp.NoteEditorPresenter;
import com.pspdfkit.internal.annotations.note.toolbar.NoteEditingToolbar;
import com.pspdfkit.internal.annotations.note.adapter.viewholder.NoteEditorViewHolder;
import com.pspdfkit.internal.annotations.note.adapter.viewholder.StyleBoxViewHolder;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteItemData;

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
    private final List<NoteEditorViewHolder> holders = new ArrayList<>();
    private final View styleBox;
    private final StyleBoxViewHolder styleBoxHolder;
    private final StyleBoxData styleBoxData = new StyleBoxData();
    @Nullable
    private NoteEditorPresenter presenter;
    @Nullable
    private DismissViewListener dismissListener;
    @Nullable
    private StatusBarColorCallback statusBarColorCallback;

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
        styleBox = LayoutInflater.from(context).inflate(com.pspdfkit.R.layout.pspdf__note_editor_style_box_card, this, false);
        styleBoxHolder = new StyleBoxViewHolder(styleBox);
        styleBox.setVisibility(GONE);
        addView(toolbarView);
        addView(styleBox);
        addView(cards);
        addView(addReply);
    }

    public void setOnDismissViewListener(@Nullable DismissViewListener listener) { dismissListener = listener; }

    public void setStatusBarColorCallback(@Nullable StatusBarColorCallback callback) { statusBarColorCallback = callback; }

    /** The editor's own dialogs would show through this manager; it shows none. */
    public void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {}

    /** A card by the first commit's holder: its text goes to the presenter as it is typed. */
    private NoteEditorViewHolder createCard(NoteEditorItem item, boolean focus) {
        View view = LayoutInflater.from(getContext()).inflate(com.pspdfkit.R.layout.pspdf__note_editor_item_card, cards, false);
        NoteEditorViewHolder holder = new NoteEditorViewHolder(view);
        holder.bindWithFocus(item, presenter, focus);
        return holder;
    }

    @Override
    public void setItems(@NonNull List<NoteEditorItem> newItems, boolean focusFirstItem) {
        items.clear();
        holders.clear();
        cards.removeAllViews();
        for (NoteEditorItem item : newItems) addItem(item, false);
        if (focusFirstItem && cards.getChildCount() > 0) cards.getChildAt(0).findViewById(com.pspdfkit.R.id.pspdf__note_editor_item_content).requestFocus();
    }

    @Override
    public void addItem(@NonNull NoteEditorItem item, boolean focus) {
        items.add(item);
        NoteEditorViewHolder holder = createCard(item, focus);
        holders.add(holder);
        cards.addView(holder.itemView);
        if (focus) holder.itemView.findViewById(com.pspdfkit.R.id.pspdf__note_editor_item_content).requestFocus();
    }

    @Override
    public void removeItem(@NonNull NoteEditorItem item) {
        int index = items.indexOf(item);
        if (index < 0) return;
        items.remove(index);
        holders.remove(index);
        cards.removeViewAt(index);
    }

    @Override
    public void refreshItem(@NonNull NoteEditorItem item, boolean focus) {
        int index = items.indexOf(item);
        if (index < 0) return;
        NoteEditorViewHolder holder = createCard(item, focus);
        holders.set(index, holder);
        cards.removeViewAt(index);
        cards.addView(holder.itemView, index);
    }

    @NonNull
    @Override
    public List<NoteEditorItem> getNoteEditorContentCards() { return new ArrayList<>(items); }

    /** The editor shown is the style box's details, opened and closed from its header. */
    @Override
    public boolean isEditorShown() { return styleBoxData.isExpanded(); }

    @Override
    public void hideEditor() { setStyleBoxExpanded(false); }

    @Override
    public void showEditor() { setStyleBoxExpanded(true); }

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
    public void hideKeyboard() {
        for (NoteEditorViewHolder holder : holders) holder.releaseFocus();
    }

    @Override
    public void showKeyboard() {}

    @Override
    public void showLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void showMessage(@NonNull String message) {}

    @Override
    public void setStyleBoxDisplayed(boolean displayed) {
        styleBox.setVisibility(displayed ? VISIBLE : GONE);
        bindStyleBox();
    }

    @Override
    public void setStyleBoxExpanded(boolean expanded) { styleBoxData.setExpanded(expanded); bindStyleBox(); }

    @Override
    public void setStyleBoxSelectedIcon(@NonNull String iconName) { styleBoxData.setTitle(iconName); bindStyleBox(); }

    @Override
    public void setStyleBoxSelectedColor(int color) { styleBoxData.setPosition(color); bindStyleBox(); }

    @Override
    public void setStyleBoxText(int textResId) { styleBoxData.setContent(getContext().getString(textResId)); bindStyleBox(); }

    @Override
    public void setStyleBoxPickerColors(@NonNull List<Integer> colors) { styleBoxData.setLinkedIndices(colors); bindStyleBox(); }

    @Override
    public void setStyleBoxPickerIcons(@NonNull List<String> iconNames) { styleBoxData.setTags(iconNames); bindStyleBox(); }

    private void bindStyleBox() {
        if (styleBox.getVisibility() == VISIBLE) styleBoxHolder.bind(styleBoxData, presenter);
    }

    /** The style box's state as its holder reads it: the icon (title), colour (position), text, picker icons (tags) and colours. */
    private static final class StyleBoxData implements NoteItemData {
        private boolean expanded;
        private Integer color;
        private String iconName;
        private String text;
        private List<String> iconNames = new ArrayList<>();
        private List<Integer> colors = new ArrayList<>();

        @Override public boolean isExpanded() { return expanded; }

        @Override public void setExpanded(boolean isExpanded) { expanded = isExpanded; }

        @Override public Integer getPosition() { return color; }

        @Override public void setPosition(Integer position) { color = position; }

        @Override public String getTitle() { return iconName; }

        @Override public void setTitle(String title) { iconName = title; }

        @Override public String getContent() { return text; }

        @Override public void setContent(String content) { text = content; }

        @Override public List<String> getTags() { return iconNames; }

        @Override public void setTags(List<String> tags) { iconNames = new ArrayList<>(tags); }

        @Override public List<Integer> getLinkedIndices() { return colors; }

        @Override public void setLinkedIndices(List<Integer> linkedIndices) { colors = new ArrayList<>(linkedIndices); }
    }
}
