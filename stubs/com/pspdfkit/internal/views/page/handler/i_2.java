// Stand-in for an SDK page-handler internal under its shrunk name (handler.i_2): only the static q
// and b of merged lambdas are named; no caller in this build reaches them, so they refuse.
package com.pspdfkit.internal.views.page.handler;

public class i_2 {
    public static Object q(com.pspdfkit.internal.views.contentediting.a_2 target, int first, int second) {
        throw new UnsupportedOperationException("handler.i_2.q is not in this build");
    }

    public static Object b(com.pspdfkit.internal.contentediting.models.g_2 model, String text, i_2 handler, com.pspdfkit.internal.contentediting.models.w_2 update) {
        throw new UnsupportedOperationException("handler.i_2.b is not in this build");
    }
}
