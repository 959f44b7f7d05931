/*
 * Extends NotePresenter with editor-level callbacks: toolbar actions as EditorAction values, item
 * edit requests with an author-state choice, and view attach and detach.
 */
package com.pspdfkit.internal.annotations.note.mvp;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;

public interface NoteEditorPresenter extends NotePresenter {
    void onEditorAction(@NonNull NoteEditorView.EditorAction editorAction);

    void onItemEditRequested(NoteEditorItem editorItem, NoteEditorContentView.AuthorStateChoice authorStateChoice);

    void onViewAttached();

    void onViewDetached();
}
