/*
 * Supplier for the stamp editor's colour picker row. On invoke it passes its kind, context, stamp
 * item, compose state and three mutable states to selectColorItem and returns the result. Unlike
 * the other kind-based helpers here, this class does not branch on kind itself; it passes kind
 * straight through, so its meaning is set by selectColorItem.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables;

import runtime.ComposeState;
import runtime.MutableState;

import android.content.Context;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import functions.ImageFileCreator;

public final class StampContentSupplier implements ImageFileCreator {
    public final int kind;
    public final Context context;
    public final StampPickerItem item;
    public final ComposeState composer;
    public final MutableState state;
    public final MutableState text;
    public final MutableState action;

    /**
     * Here kv is the first parameter, while most of the sibling classes take it last.
     */
    public StampContentSupplier(int kv, Context context, StampPickerItem item,
                                ComposeState composer, MutableState state, MutableState text,
                                MutableState action) {
        this.kind = kv;
        this.context = context;
        this.item = item;
        this.composer = composer;
        this.state = state;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        MutableState text = this.text;
        MutableState action = this.action;
        // All seven captured values reach the call in constructor order, kind first.
        return StampEditorKt.StampEditorContent.ColorPickerRow.ColorPickerRowContent.selectColorItem(this.kind, this.context,
            this.item, this.composer, this.state, text, action);
    }
}
