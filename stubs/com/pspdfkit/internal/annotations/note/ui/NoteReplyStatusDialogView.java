// Stands in for the SDK's note reply status dialog view: the listener (shrunk name b_2) told of the review state picked.
package com.pspdfkit.internal.annotations.note.ui;

public class NoteReplyStatusDialogView {
    public interface b_2 {
        void a(com.pspdfkit.internal.annotations.note.mvp.b_2.b_3 choice);
    }
}
