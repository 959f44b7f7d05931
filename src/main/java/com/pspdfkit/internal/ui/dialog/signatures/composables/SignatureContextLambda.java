/*
 * Single-argument callback that turns a Context into either a signature context or an initials
 * context, using the options, canvas view and compose state captured at construction. Kind 0
 * builds the signature context, and any other kind builds the initials context.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables;

import runtime.ComposeState;

import android.content.Context;

import com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView;
import com.pspdfkit.ui.signatures.ElectronicSignatureOptions;

import functions.BookmarkCallback;

public final class SignatureContextLambda implements BookmarkCallback {
    public final int kind;
    public final ElectronicSignatureOptions options;
    public final DrawElectronicSignatureCanvasView controller;
    public final ComposeState state;

    /**
     * kv is stored as kind; only 0 is special, so any other number, such as 1 or 7, selects
     * initials.
     */
    public SignatureContextLambda(ElectronicSignatureOptions options,
                                  DrawElectronicSignatureCanvasView
                                  controller, ComposeState state, int kv) {
        this.kind = kv;
        this.options = options;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                ComposeState composeState = this.state;
                // The argument is cast to Context, so any other type throws ClassCastException.
                Context context = (Context) p;
                return ElectronicSignatureComposablesKt.createSignatureContext(this.options, this.controller, composeState, context);
            default:
                ComposeState composeState2 = this.state;
                Context context2 = (Context) p;
                return ElectronicSignatureComposablesKt.createInitialsContext(this.options, this.controller, composeState2, context2);
        }
    }
}
