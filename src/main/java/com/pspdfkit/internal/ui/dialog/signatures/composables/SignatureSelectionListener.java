/*
 * Selection listener that sends a selected index, together with the captured canvas view and
 * compose state, to a handler. Kind 0 goes to applySignatureSelection, and any other kind goes to
 * applyInitialsSelection.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables;

import runtime.ComposeState;

import com.pspdfkit.internal.ui.dialog.signatures.DrawElectronicSignatureCanvasView;
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView;

public final class SignatureSelectionListener implements ElectronicSignatureControllerView.OnSignatureSelectedListener {
    public final int kind;
    public final DrawElectronicSignatureCanvasView dialog;
    public final ComposeState state;

    public SignatureSelectionListener(DrawElectronicSignatureCanvasView controller,
                                      ComposeState state, int kv) {
        this.kind = kv;
        this.dialog = controller;
        this.state = state;
    }

    @Override
    public final void onSignatureSelected(int i) {
        switch (this.kind) {
            case 0:
                ElectronicSignatureComposablesKt.applySignatureSelection(this.dialog, this.state, i);
                return;
            default:
                ElectronicSignatureComposablesKt.applyInitialsSelection(this.dialog, this.state, i);
                return;
        }
    }
}
