/*
 * Callback that receives a layout scope and passes it, with the captured item list, selection
 * state, min and max counts, font callback and font state, to FontSelectorKt.addFontList,
 * returning whatever that call returns.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables;

import layout.LayoutScope;

import runtime.MutableState;

import functions.BookmarkCallback;

import java.util.List;

public final class SignatureFieldLambda implements BookmarkCallback {
    public final List items;
    public final MutableState state;
    public final int minCount;
    public final int maxCount;
    public final BookmarkCallback onFontSelected;
    public final MutableState fontState;

    public SignatureFieldLambda(List items, MutableState state,
                                int minCount, int maxCount, BookmarkCallback onFontSelected,
                                MutableState fontState) {
        this.items = items;
        this.state = state;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.onFontSelected = onFontSelected;
        this.fontState = fontState;
    }

    @Override
    public final Object invoke(Object p) {
        MutableState fontState = this.fontState;
        // The argument is cast to LayoutScope, so any other type fails with ClassCastException.
        LayoutScope scope = (LayoutScope) p;
        return FontSelectorKt.addFontList(this.items, this.state, this.minCount, this.maxCount,
            this.onFontSelected, fontState, scope);
    }
}
