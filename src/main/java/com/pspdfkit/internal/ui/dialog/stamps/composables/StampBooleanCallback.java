/*
 * Boolean callback for the stamp editor's date and time switches. It unboxes the new switch value
 * and passes it, with the captured context, stamp item and six state holders, to
 * onDateSwitchChanged when kind is 0 and to onTimeSwitchChanged otherwise. Both handlers take the
 * same arguments in the same order, so only kind decides which switch is served.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables;

import runtime.ComposeState;
import runtime.MutableState;

import android.content.Context;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import functions.BookmarkCallback;

public final class StampBooleanCallback implements BookmarkCallback {
    public final int kind;
    public final Context context;
    public final StampPickerItem item;
    public final MutableState state;
    public final MutableState text;
    public final MutableState name;
    public final ComposeState composer;
    public final MutableState visible;
    public final MutableState enabled;

    /**
     * kv comes last in this constructor but is stored as kind: 0 means the date switch, and any
     * other value means the time switch.
     */
    public StampBooleanCallback(Context context, StampPickerItem item,
                                MutableState state, MutableState text, MutableState name,
                                ComposeState composer, MutableState visible,
                                MutableState enabled, int kv) {
        this.kind = kv;
        this.context = context;
        this.item = item;
        this.state = state;
        this.text = text;
        this.name = name;
        this.composer = composer;
        this.visible = visible;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p) {
        int kv = this.kind;
        // Unboxing happens before the switch, so a null argument throws NullPointerException for
        // both kinds.
        boolean booleanValue = (Boolean) p;
        switch (kv) {
            case 0:
                return StampEditorKt.StampEditorContent.SwitchesItem.onDateSwitchChanged(this.context,
                    this.item, this.state, this.text, this.name, this.composer, this.visible,
                    this.enabled, booleanValue);
            default:
                return StampEditorKt.StampEditorContent.SwitchesItem.onTimeSwitchChanged(this.context,
                    this.item, this.state, this.text, this.name, this.composer, this.visible,
                    this.enabled, booleanValue);
        }
    }
}
