// Stands in for an SDK page view part under its shrunk name (b_2): its completion callback (a_2) and the member a merged class's branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.internal.views.page;

import java.util.ArrayList;

public final class b_2 {
    /** Told when the part's work is done. */
    public interface a_2 {
        void a();
    }

    public static void e(b_2 target, ArrayList items, a_2 callback) {
        throw new UnsupportedOperationException("b_2.e is not in this build");
    }
}
