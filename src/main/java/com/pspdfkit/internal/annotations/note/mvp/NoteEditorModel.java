/*
 * Declares the contract for the note editor's data: its items, their selection and focus, the
 * title, tags and ids, and status queries such as dirty, saving, valid or deleted. Changes reach
 * callers through the stream from getChangeStream or through observers added with addObserver.
 * Item edits take either a NoteEditorItem or an AdapterNoteItem argument.
 */
package com.pspdfkit.internal.annotations.note.mvp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.note.AnnotationStateChange;

import com.pspdfkit.internal.annotations.note.adapter.item.AdapterNoteItem;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;

import io.reactivex.rxjava3.core.n_2;

import java.util.List;

public interface NoteEditorModel {

    @NonNull
    n_2 getChangeStream();

    void clear ( );

    void save ( );

    boolean isItemEditable(@NonNull NoteEditorItem item);

    void addItem(@NonNull NoteEditorItem item);

    void setNoteTitle(@Nullable String str);

    boolean removeItem(@NonNull NoteEditorItem item);

    void addObserver(NoteEditorModelObserver noteEditorModelObserver);

    void selectItem(@Nullable NoteEditorItem noteEditorItem);

    boolean isItemSelected(@NonNull NoteEditorItem item);

    void setItemTitle(NoteEditorItem item, String title);

    /**
     * Parallel to setItemTitle but keyed by an AdapterNoteItem, the same type that setItemColor,
     * setItemState and setItemText take.
     */
    void setAdapterItemTitle(AdapterNoteItem item, String title);

    void setItemColor(AdapterNoteItem item, int toColor);

    void setItemState(AdapterNoteItem item, AnnotationStateChange changeState);

    void setItemText(@NonNull AdapterNoteItem item, @NonNull String newText);

    boolean isReadOnly();

    List<String>getTags();

    String getNoteId();

    int getItemCount();

    @Nullable
    NoteEditorItem getSelectedItem();

    boolean isEditing();

    @Nullable
    String getTitle();

    String getAnnotationId();

    boolean isDirty();

    boolean isCancelled();

    @Nullable
    NoteEditorItem getFocusedItem();

    boolean isSaving();

    boolean isValid();

    boolean isDeleted();

    boolean hasUnsavedChanges();

    void setItems(@NonNull List<NoteEditorItem> items);

    /**
     * Takes one index while getSelectedIndices returns a list, so an implementation need not keep
     * a single selection.
     */
    void setSelectedIndex(int index);

    @NonNull
    List<Integer> getSelectedIndices();
}
