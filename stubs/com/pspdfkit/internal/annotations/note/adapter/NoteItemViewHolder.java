// Stands in for the SDK's base of the note editor's card holders: a RecyclerView holder of one card view.
package com.pspdfkit.internal.annotations.note.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NoteItemViewHolder<T> extends RecyclerView.ViewHolder {
    public NoteItemViewHolder(View itemView) {
        super(itemView);
    }
}
