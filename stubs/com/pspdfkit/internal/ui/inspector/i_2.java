// Stand-in for an SDK inspector internal under its shrunk name (inspector.i_2): only the static c of
// a merged lambda is named; no caller in this build reaches it, so it refuses.
package com.pspdfkit.internal.ui.inspector;

public class i_2 {
    public static Object c(i_2 target, java.util.List<?> items) {
        throw new UnsupportedOperationException("inspector.i_2.c is not in this build");
    }
}
