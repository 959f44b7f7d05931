// Stand-in for the note editor presenter's R8 consumer of item lists (kind 0: to the view).
package com.pspdfkit.internal.annotations.note;

import com.pspdfkit.internal.annotations.note.mvp.NoteEditorView;

import java.util.List;

/**
 * The presenter's consumer of the model's item lists: kind 0 hands each list to the view.
 */
final class ItemsConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    private final int kind;
    private final NoteEditorPresenter presenter;
    private final NoteEditorView view;

    ItemsConsumer(int kind, NoteEditorPresenter presenter, NoteEditorView view) {
        this.kind = kind;
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void accept(Object items) {
        if (kind != 0) throw new UnsupportedOperationException("ItemsConsumer kind " + kind + " is not in this build");
        NoteEditorPresenter.dispatchItemsUpdate(presenter, view, (List) items);
    }
}
