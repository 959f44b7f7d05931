// Stands in for the SDK's note reply status dialog view: the listener (shrunk name b_2) told of the review state picked.
package com.pspdfkit.internal.annotations.note.ui;

public class NoteReplyStatusDialogView {
    public interface b_2 {
        void a(com.pspdfkit.internal.annotations.note.mvp.b_2.b_3 choice);
    }

    /** The list of review states of the dialog: a tapped state is asked of the presenter for the item. */
    public static class StatusAdapter {
        private final com.pspdfkit.internal.annotations.note.mvp.NoteEditorPresenter presenter;
        private final com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem item;

        public StatusAdapter(com.pspdfkit.internal.annotations.note.mvp.NoteEditorPresenter presenter, com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem item) {
            this.presenter = presenter;
            this.item = item;
        }

        public static void onStatusClick(StatusAdapter adapter, com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.AuthorStateChoice choice, android.view.View view) {
            adapter.presenter.onItemEditRequested(adapter.item, choice);
        }
    }
}
