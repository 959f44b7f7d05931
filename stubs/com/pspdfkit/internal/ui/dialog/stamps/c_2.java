// Stands in for the SDK's stamp picker part under its shrunk name (com.pspdfkit.internal.ui.dialog.stamps.c_2); only the member a
// dispatcher branch names. Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.ui.dialog.stamps;

import android.view.View;

public class c_2 {
    public static void b(View view, c_2 target) {
        throw new UnsupportedOperationException("c_2.b is not in this build");
    }
}
