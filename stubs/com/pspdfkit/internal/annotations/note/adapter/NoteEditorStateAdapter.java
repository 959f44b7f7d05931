// Stand-in for the SDK's parcelable note editor state: whether the editor was shown.
package com.pspdfkit.internal.annotations.note.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.internal.annotations.note.mvp.EditGuard;

/**
 * The note editor presenter's state kept across recreation: whether the editor was shown.
 */
public class NoteEditorStateAdapter implements EditGuard, Parcelable {
    private final boolean editorShown;

    public NoteEditorStateAdapter(boolean editorShown) {
        this.editorShown = editorShown;
    }

    @Override
    public boolean canLeave() { return editorShown; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeByte((byte) (editorShown ? 1 : 0)); }

    public static final Creator<NoteEditorStateAdapter> CREATOR = new Creator<NoteEditorStateAdapter>() {
        @Override
        public NoteEditorStateAdapter createFromParcel(Parcel source) { return new NoteEditorStateAdapter(source.readByte() != 0); }

        @Override
        public NoteEditorStateAdapter[] newArray(int size) { return new NoteEditorStateAdapter[size]; }
    };
}
