// Stand-in for the SDK's drawing canvas of the electronic signature dialog: the signature canvas.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;

public class DrawElectronicSignatureCanvasView extends ElectronicSignatureCanvas {
    public DrawElectronicSignatureCanvasView(Context context) {
        super(context);
    }
}
