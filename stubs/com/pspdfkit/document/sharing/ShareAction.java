// Stands in for the SDK's share action: send the document, or open it in another app.
package com.pspdfkit.document.sharing;

import android.content.Intent;

public enum ShareAction {
    SEND(Intent.ACTION_SEND),
    VIEW(Intent.ACTION_VIEW);

    final String intentAction;

    ShareAction(String intentAction) {
        this.intentAction = intentAction;
    }
}
