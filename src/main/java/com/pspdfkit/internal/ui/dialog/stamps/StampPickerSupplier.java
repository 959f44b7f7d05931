/*
 * No-argument supplier that builds picker content from the captured dialog. Kind 0 returns
 * StampPickerActions.createActions, and any other kind returns
 * StampPickerSelectors.createSelectors.
 */
package com.pspdfkit.internal.ui.dialog.stamps;

import functions.ImageFileCreator;

public final class StampPickerSupplier implements ImageFileCreator {
    public final int kind;
    public final StampPickerDialog2 dialog;

    public StampPickerSupplier(StampPickerDialog2 dialog, int kv) {
        this.kind = kv;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StampPickerDialog2.StampPickerActions.createActions(this.dialog);
            default:
                return StampPickerDialog2.StampPickerSelectors.createSelectors(this.dialog);
        }
    }
}
