/*
 * Base presenter callbacks that NoteEditorPresenter extends: colour, title and item content
 * changes, item edits, pause, resume and destroy, and a hasChanges query.
 */
package com.pspdfkit.internal.annotations.note.mvp;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;

public interface NotePresenter {
    void onColorSelected(int newColor);

    /**
     * Carries a NoteEditorContentView.ContentAction alongside the non-null item.
     */
    void onItemChanged(@NonNull NoteEditorItem item, @NonNull NoteEditorContentView.ContentAction action);

    void onItemEdited(@NonNull NoteEditorItem item);

    void onItemTextChanged(@NonNull NoteEditorItem item, @NonNull String newText);

    void onPause();

    void onResume();

    void onTitleChanged(@NonNull String title);

    void onDestroy();

    boolean hasChanges();
}
