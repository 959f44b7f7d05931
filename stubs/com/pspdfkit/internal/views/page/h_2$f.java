// Stands in for the shrunk class h_2$f of an SDK page view part; only the member a merged class's branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.page;

import java.util.List;

public final class h_2$f {
    public static void b(h_2 target, List items, h_2$f callback) {
        throw new UnsupportedOperationException("h_2$f.b is not in this build");
    }
}
