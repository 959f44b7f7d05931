/*
 * Zero-argument callback around one MutableState; the arity passed to the constructor picks the
 * handler.
 */
package com.pspdfkit.jetpack.compose.components;

import runtime.MutableState;

import functions.ImageFileCreator;

public final class ToolbarActionLambda implements ImageFileCreator {
    public final int arity;
    public final MutableState state;

    public ToolbarActionLambda(MutableState mutableState, int i) {
        this.arity = i;
        this.state = mutableState;
    }

    @Override // functions.ImageFileCreator
    public final Object invoke() {
        switch (this.arity) {
            // 0 calls onClick; every other value, not only 1, falls through to onDismissRequest.
            case 0:
                return MainToolbarKt$MainToolbar$2.onClick(this.state);
            default:
                return MainToolbarKt$MainToolbar$2$2$4.onDismissRequest(this.state);
        }
    }
}
