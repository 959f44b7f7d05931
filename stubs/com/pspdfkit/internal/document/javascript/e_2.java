// Stands in for the SDK's script executor under its shrunk name (com.pspdfkit.internal.document.javascript.e_2); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.document.javascript;

public class e_2 {
    public static void b(e_2 target) {
        throw new UnsupportedOperationException("e_2.b is not in this build");
    }
}
