/*
 * No-argument supplier around a captured callback. Kind 0 passes the callback to
 * BackButtonKt.BackButtonContent.bridgeOnClick, any other kind passes it to
 * ElectronicSignaturesTabsKt.invokeOnBackClick, and the result of that call is returned.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables;

import functions.ImageFileCreator;

public final class SignatureSupplier implements ImageFileCreator {
    public final int kind;
    public final ImageFileCreator source;

    public SignatureSupplier(int kv, ImageFileCreator source) {
        this.kind = kv;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BackButtonKt.BackButtonContent.bridgeOnClick(this.source);
            default:
                return ElectronicSignaturesTabsKt.invokeOnBackClick(this.source);
        }
    }
}
