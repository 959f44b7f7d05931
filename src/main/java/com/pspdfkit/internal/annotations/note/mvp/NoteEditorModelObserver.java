/*
 * Callback pair; each method receives the NoteEditorModel involved in the change or detach.
 */
package com.pspdfkit.internal.annotations.note.mvp;

public interface NoteEditorModelObserver {
    void onModelChanged(NoteEditorModel noteEditorModel);
    void onModelDetached(NoteEditorModel noteEditorModel);
}
