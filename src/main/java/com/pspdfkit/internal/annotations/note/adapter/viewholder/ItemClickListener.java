/*
 * Sends the save or cancel button click of a note editor row back to NoteEditorViewHolder, which
 * commits or discards the edit through the presenter.
 */
package com.pspdfkit.internal.annotations.note.adapter.viewholder;

import android.view.View;

import com.pspdfkit.internal.annotations.note.mvp.NotePresenter;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteEditorViewHolder viewHolder;
    public final NotePresenter presenter;

    public ItemClickListener(NoteEditorViewHolder noteEditorViewHolder, NotePresenter notePresenter, int i) {
        this.mode = i;
        this.viewHolder = noteEditorViewHolder;
        this.presenter = notePresenter;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is the save button and any other value is the cancel button; bind passes 0 and 1.
        switch (this.mode) {
            case 0:
                NoteEditorViewHolder.onSaveButtonClick(this.viewHolder, this.presenter, view);
                return;
            default:
                NoteEditorViewHolder.onCancelButtonClick(this.viewHolder, this.presenter, view);
                return;
        }
    }
}
