/*
 * Text callback for the stamp name field. It casts the new text to String and passes it, with the
 * captured context, stamp item, compose state and two mutable states, to onStampNameChanged,
 * returning the result of that call.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables;

import runtime.ComposeState;
import runtime.MutableState;

import android.content.Context;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import functions.BookmarkCallback;

public final class StampTextCallback implements BookmarkCallback {
    public final Context context;
    public final StampPickerItem item;
    public final MutableState state;
    public final ComposeState composer;
    public final MutableState text;
    public final MutableState name;

    public StampTextCallback(Context context, StampPickerItem item,
                             MutableState state, ComposeState composer, MutableState text,
                             MutableState name) {
        this.context = context;
        this.item = item;
        this.state = state;
        this.composer = composer;
        this.text = text;
        this.name = name;
    }

    @Override
    public final Object invoke(Object p) {
        MutableState name = this.name;
        // A null argument passes through the cast unchanged, while any non-String argument throws
        // ClassCastException.
        String value = (String) p;
        return StampEditorKt.StampEditorContent.onStampNameChanged(this.context, this.item, this.state,
            this.composer, this.text, name, value);
    }
}
