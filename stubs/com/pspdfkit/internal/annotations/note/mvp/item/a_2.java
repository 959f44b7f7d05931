// Stands in for the SDK's note editor card contract under its shrunk name (a_2): a NoteEditorItem.
package com.pspdfkit.internal.annotations.note.mvp.item;

public interface a_2 extends NoteEditorItem {
}
