// Stands in for the SDK's activity UI part under its shrunk name (com.pspdfkit.internal.ui.j_2); only the member a dispatcher branch
// names. Its body is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.ui;

public class j_2 {
    public static void Z(j_2 target, Runnable action) {
        throw new UnsupportedOperationException("j_2.Z is not in this build");
    }
}
