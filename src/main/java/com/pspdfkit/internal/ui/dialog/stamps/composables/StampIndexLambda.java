/*
 * Composable content that draws a stamp entry for a given item and index. Kind 0 calls
 * createStampButtonEntry and any other kind calls renderStampPreviewWithScope; both receive the
 * captured modifier, item and index, plus the Composer and the int argument.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables;

import runtime.Composer;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import ui.Modifier;
import functions.ComposableContent;

public final class StampIndexLambda implements ComposableContent {
    public final int kind;
    public final Modifier state;
    public final StampPickerItem item;
    public final int index;

    public StampIndexLambda(Modifier state, StampPickerItem item, int index, int kv) {
        this.kind = kv;
        this.state = state;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        int kv = this.kind;
        Composer composer = (Composer) p;
        // The second argument is unboxed from Integer, so a null argument throws
        // NullPointerException.
        int intValue = (Integer) p2;
        switch (kv) {
            case 0:
                return CreateStampButtonKt.createStampButtonEntry(this.state,
                    this.item, this.index, composer, intValue);
            default:
                return StampPreviewKt.renderStampPreviewWithScope(
                    this.state, this.item, this.index, composer, intValue);
        }
    }
}
