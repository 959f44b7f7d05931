// Stands in for the SDK's collaboration viewer fragment (com.pspdfkit.instant.ui.InstantPdfFragment); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.instant.ui;

public class InstantPdfFragment {
    public static void A1(InstantPdfFragment target) {
        throw new UnsupportedOperationException("InstantPdfFragment.A1 is not in this build");
    }
}
