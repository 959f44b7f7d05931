// Stand-in for the SDK's "save signature" chip: a Material chip.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;

public class SaveSignatureChip extends com.google.android.material.chip.Chip {
    public SaveSignatureChip(Context context) {
        super(context);
    }
}
