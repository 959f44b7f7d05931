// Stands in for the SDK's collaboration viewer fragment (com.pspdfkit.instant.ui.InstantPdfFragment): the viewer
// fragment (the Instant server is not in this build), and the member a dispatcher branch names, whose body is not in
// this build and which no caller in it reaches, so it refuses.
package com.pspdfkit.instant.ui;

public class InstantPdfFragment extends com.pspdfkit.ui.PdfFragment {
    public InstantPdfFragment(android.content.Context context, com.pspdfkit.configuration.activity.PdfActivityConfiguration configuration,
            com.pspdfkit.listeners.DocumentListener listener) {
        super(context, configuration, listener);
    }

    public static void A1(InstantPdfFragment target) {
        throw new UnsupportedOperationException("InstantPdfFragment.A1 is not in this build");
    }
}
