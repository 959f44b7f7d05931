// Stands in for an SDK document view part under its shrunk name (com.pspdfkit.internal.views.document.g_2); only the member a dispatcher
// branch names. Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.document;

import android.view.ViewGroup;

public class g_2 {
    public static void b(ViewGroup parent, g_2 target) {
        throw new UnsupportedOperationException("g_2.b is not in this build");
    }
}
