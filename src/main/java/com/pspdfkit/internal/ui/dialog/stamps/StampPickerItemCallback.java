/*
 * Callback that takes a stamp picker item and forwards it together with the captured dialog. Kind
 * 0 goes to StampPickerActions.onActionItem, and any other kind goes to
 * StampPickerSelectors.onSelectorItem. The argument is cast to StampPickerItem, so other types
 * throw ClassCastException.
 */
package com.pspdfkit.internal.ui.dialog.stamps;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import functions.BookmarkCallback;

public final class StampPickerItemCallback implements BookmarkCallback {
    public final int kind;
    public final StampPickerDialog2 dialog;

    public StampPickerItemCallback(StampPickerDialog2 dialog, int kv) {
        this.kind = kv;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                return StampPickerDialog2.StampPickerActions.onActionItem(this.dialog, (StampPickerItem) p);
            default:
                return StampPickerDialog2.StampPickerSelectors.onSelectorItem(this.dialog, (StampPickerItem) p);
        }
    }
}
