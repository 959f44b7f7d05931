// Stands in for the SDK's note editor content contract under its shrunk name (b_2): NoteEditorContentView, with its author state choice under the shrunk name b_3.
package com.pspdfkit.internal.annotations.note.mvp;

public interface b_2 extends NoteEditorContentView {
    /** The review states an author can give an item (AuthorStateChoice). */
    enum b_3 {
        NONE, ACCEPTED, REJECTED, CANCELLED, COMPLETED
    }
}
