// Stands in for the SDK's utilities under the shrunk name (com.pspdfkit.internal.utilities.H_2); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.utilities;

public class H_2 {
    public static void g(android.content.Context target) {
        throw new UnsupportedOperationException("H_2.g is not in this build");
    }
}
