// Stand-in for the SDK's "save signature" chip (a Material chip, which needs resources aapt cannot
// link): a text view that is selected or not.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;
import android.widget.TextView;

public class SaveSignatureChip extends TextView {
    public SaveSignatureChip(Context context) {
        super(context);
    }
}
