/*
 * Supplier that calls one of two stamp handlers with a captured callback and value. Kind 0 calls
 * notifyStampChanged, and any other kind calls onSectionItem.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables;

import runtime.MutableState;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import functions.BookmarkCallback;
import functions.ImageFileCreator;

public final class StampActionSupplier implements ImageFileCreator {
    public final int kind;
    public final BookmarkCallback callback;
    /**
     * Held as Object because its type depends on kind: a MutableState for kind 0 and a
     * StampPickerItem otherwise. A mismatch throws ClassCastException inside invoke.
     */
    public final Object value;

    public StampActionSupplier(BookmarkCallback callback, Object value, int kv) {
        this.kind = kv;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StampEditorKt.StampEditorContent.AcceptButtonVisibility.notifyStampChanged(this.callback, (MutableState) this.value);
            default:
                return StampSectionsKt.StampSection.onSectionItem(this.callback, (StampPickerItem) this.value);
        }
    }
}
