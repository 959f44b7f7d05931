// Stands in for the SDK's note reply status dialog view: the listener (shrunk name b_2) told of the review state picked.
package com.pspdfkit.internal.annotations.note.ui;

public class NoteReplyStatusDialogView {
    public interface b_2 {
        void a(com.pspdfkit.internal.annotations.note.mvp.b_2.b_3 choice);
    }

    /** The list of review states of the dialog; nothing in this build makes one. */
    public static class StatusAdapter {
        /** A tapped state's click; not in this build and reached by no caller in it. */
        public static void onStatusClick(StatusAdapter adapter, com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.AuthorStateChoice choice, android.view.View view) {
            throw new UnsupportedOperationException("NoteReplyStatusDialogView.StatusAdapter.onStatusClick is not in this build");
        }
    }
}
