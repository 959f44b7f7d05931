/*
 * One-argument callback that forwards either to a positioning handler or to an index-selection
 * handler of the main toolbar, chosen by the arity passed to the constructor. value holds a
 * BookmarkCallback for arity 0 and a DocumentState for any other arity.
 */
package com.pspdfkit.jetpack.compose.components;

import layout.Coordinates;

import runtime.ComposeState;
import runtime.MutableState;

import com.pspdfkit.jetpack.compose.interactors.DocumentState;

import functions.BookmarkCallback;

public final class ToolbarStateLambda implements BookmarkCallback {
    public final int arity;
    public final MutableState state;
    public final Object value;

    public ToolbarStateLambda(Object obj, MutableState mutableState, int i) {
        this.arity = i;
        this.value = obj;
        this.state = mutableState;
    }

    @Override // functions.BookmarkCallback
    public final Object invoke(Object obj) {
        switch (this.arity) {
            case 0:
                // For arity 0 the MutableState must actually be a ComposeState, or this cast
                // throws ClassCastException.
                ComposeState state = (ComposeState) this.state;
                Coordinates coordinates = (Coordinates) obj;
                return MainToolbarKt$MainToolbar$2.onPositioned((BookmarkCallback) this.value, state, coordinates);
            default:
                // Other arities expect an Integer argument; a null argument throws when unboxed.
                int intValue = ((Integer) obj).intValue();
                return MainToolbarKt$MainToolbar$2.onIndexSelected((DocumentState) this.value, this.state, intValue);
        }
    }
}
