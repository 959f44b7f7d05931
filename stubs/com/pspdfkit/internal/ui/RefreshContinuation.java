// Stands in for the SDK's viewer user-interface coordinator (R8 named it RefreshContinuation): shows or hides
// the viewer's redaction bar.
package com.pspdfkit.internal.ui;

import android.view.View;

public class RefreshContinuation {
    private final View redactionView;

    public RefreshContinuation(View redactionView) {
        this.redactionView = redactionView;
    }

    /** Shows the redaction bar while redactions wait to be applied, hides it otherwise. */
    public void setRedactionViewVisible(boolean visible) {
        redactionView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
