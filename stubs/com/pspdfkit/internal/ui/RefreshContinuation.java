// Stands in for the SDK's viewer user-interface coordinator (R8 named it RefreshContinuation): shows or hides
// the viewer's redaction bar; R8 also merged a refresh step into it: once a refresh is done its continuation
// runs, a failed refresh is logged.
package com.pspdfkit.internal.ui;

import android.view.View;

import com.pspdfkit.utils.PdfLog;

public class RefreshContinuation {
    private final View redactionView;

    public RefreshContinuation(View redactionView) {
        this.redactionView = redactionView;
    }

    /** Shows the redaction bar while redactions wait to be applied, hides it otherwise. */
    public void setRedactionViewVisible(boolean visible) {
        redactionView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void onRefreshed(Runnable continuation, Integer count) {
        continuation.run();
    }

    public static void onRefreshError(RefreshContinuation continuation, Throwable error) {
        PdfLog.e("PSPDFKit", error, "Refresh failed");
    }
}
