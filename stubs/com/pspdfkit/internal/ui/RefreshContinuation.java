// Stands in for an SDK refresh step (com.pspdfkit.internal.ui.RefreshContinuation): once a refresh is done its continuation runs; a
// failed refresh is logged.
package com.pspdfkit.internal.ui;

import com.pspdfkit.utils.PdfLog;

public class RefreshContinuation {
    public static void onRefreshed(Runnable continuation, Integer count) {
        continuation.run();
    }

    public static void onRefreshError(RefreshContinuation continuation, Throwable error) {
        PdfLog.e("PSPDFKit", error, "Refresh failed");
    }
}
