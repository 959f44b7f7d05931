// Stand-in for an SDK page-handler internal under its shrunk name (handler.i_2): only the static q
// of a merged lambda is named; no caller in this build reaches it, so it refuses.
package com.pspdfkit.internal.views.page.handler;

public class i_2 {
    public static Object q(com.pspdfkit.internal.views.contentediting.a_2 target, int first, int second) {
        throw new UnsupportedOperationException("handler.i_2.q is not in this build");
    }
}
