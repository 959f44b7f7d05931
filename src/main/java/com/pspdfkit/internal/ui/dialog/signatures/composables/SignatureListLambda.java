/*
 * Two-argument composable content that forwards a Composer and an int to
 * ElectronicSignaturesTabsKt.electronicSignaturesTabs, along with twelve captured values. These
 * are the item list, three padding values, the select and add callbacks, two modifiers, the
 * divider flag, the minimum height, the span count and the max lines. It returns the result of
 * that call.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables;

import runtime.Composer;

import ui.Modifier;
import functions.BookmarkCallback;
import functions.ImageFileCreator;
import functions.ComposableContent;

import java.util.List;

public final class SignatureListLambda implements ComposableContent {
    public final List items;
    public final BookmarkCallback onSelect;
    public final Modifier modifier;
    public final boolean showDivider;
    public final Modifier itemModifier;
    public final ImageFileCreator onAdd;
    public final long paddingStart;
    public final long paddingTop;
    public final long paddingEnd;
    public final int spanCount;
    public final long minHeight;
    public final int maxLines;

    /**
     * The parameter order differs from the field order, and invoke passes the values back in this
     * constructor order, so a new parameter must be added in both places in step.
     */
    public SignatureListLambda(List list, long paddingStart, long paddingTop,
                               long paddingEnd, BookmarkCallback bookmarkCallback, Modifier modifier,
                               boolean showDivider, long minHeight, Modifier itemModifier,
                               ImageFileCreator imageFileCreator, int spanCount, int maxLines) {
        this.items = list;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.onSelect = bookmarkCallback;
        this.modifier = modifier;
        this.showDivider = showDivider;
        this.minHeight = minHeight;
        this.itemModifier = itemModifier;
        this.onAdd = imageFileCreator;
        this.spanCount = spanCount;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        Composer composer = (Composer) p;
        // Unboxing the second argument throws NullPointerException if it is null; otherwise the
        // value is passed unchanged as the last argument.
        int intValue = (Integer) p2;
        return ElectronicSignaturesTabsKt.electronicSignaturesTabs(this.items, this.paddingStart,
            this.paddingTop, this.paddingEnd, this.onSelect, this.modifier, this.showDivider,
            this.minHeight, this.itemModifier, this.onAdd, this.spanCount, this.maxLines, composer,
            intValue);
    }
}
