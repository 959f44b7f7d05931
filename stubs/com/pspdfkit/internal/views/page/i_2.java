// Stands in for the SDK's page view under its shrunk name (com.pspdfkit.internal.views.page.i_2), as dispatcher branches hand it to
// DocumentView, and its nested page state e_2; no member of either is called.
package com.pspdfkit.internal.views.page;

public class i_2 {
    public static class e_2 {
    }
}
