/*
 * Dispatches a view click to one of two static handlers, chosen by `which`: 0 goes to
 * NoteEditorViewHolder.onOptionsClick and any other value goes to PdfFragment.onUriActionClick.
 * The four Object fields carry that handler's arguments in order and are cast only when the click
 * arrives, so arguments stored in the wrong order or of the wrong type throw a ClassCastException
 * on click, not at construction.
 */
package com.pspdfkit.internal.annotations.note.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.i_2;

import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.internal.annotations.note.mvp.NotePresenter;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;
import com.pspdfkit.ui.PdfFragment;

import java.util.Set;

public final class ContextClickListener implements View.OnClickListener {
    public final int which;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Each argument lands one field earlier than its parameter name: second goes to first, and
     * fifth goes to fourth.
     */
    public ContextClickListener(Object second, Object third, Object fourth, Object fifth, int which) {
        this.which = which;
        this.first = second;
        this.second = third;
        this.third = fourth;
        this.fourth = fifth;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                NoteEditorViewHolder.onOptionsClick((NoteEditorViewHolder) this.first, (Set) this.second, (NotePresenter) this.third, (NoteEditorItem) this.fourth, view);
                return;
            default:
                PdfFragment.onUriActionClick((PdfFragment) this.first, (Context) this.second, (UriAction) this.third, (i_2) this.fourth, view);
                return;
        }
    }
}
