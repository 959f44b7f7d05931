// Stand-in for the SDK's note editor content contract: the calls the presenter makes on the cards and style box.
package com.pspdfkit.internal.annotations.note.mvp;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;

import java.util.List;

/**
 * The note editor's content: the note and its replies as cards, the box for a new reply and the
 * style box (colour and icon of the note).
 */
public interface NoteEditorContentView {
    void setItems(@NonNull List<NoteEditorItem> items, boolean focusFirstItem);

    void addItem(@NonNull NoteEditorItem item, boolean focus);

    void removeItem(@NonNull NoteEditorItem item);

    void refreshItem(@NonNull NoteEditorItem item, boolean focus);

    /** The cards as the user left them, new replies included. */
    @NonNull
    List<NoteEditorItem> getNoteEditorContentCards();

    boolean isEditorShown();

    void hideEditor();

    void setAddNewReplyBoxDisplayed(boolean displayed);

    void setStyleBoxDisplayed(boolean displayed);

    void setStyleBoxExpanded(boolean expanded);

    void setStyleBoxSelectedIcon(@NonNull String iconName);

    void setStyleBoxSelectedColor(int color);

    void setStyleBoxText(int textResId);

    void setStyleBoxPickerColors(@NonNull List<Integer> colors);

    void setStyleBoxPickerIcons(@NonNull List<String> iconNames);

    /** The review states an author can give an item. */
    enum AuthorStateChoice { NONE, ACCEPTED, REJECTED, CANCELLED, COMPLETED }

    /** What the user can do with a card from its menu. */
    enum ContentAction {
        DELETE(com.pspdfkit.R.id.pspdf__note_editor_option_delete_reply),
        SHARE(com.pspdfkit.R.id.pspdf__note_editor_option_share),
        SET_STATUS(com.pspdfkit.R.id.pspdf__note_editor_option_set_reply_status);

        private final int menuId;

        ContentAction(int menuId) { this.menuId = menuId; }

        /** The card menu's item of the action. */
        public int getMenuId() { return menuId; }
    }
}
