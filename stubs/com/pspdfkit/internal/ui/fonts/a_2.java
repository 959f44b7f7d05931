// Stands in for the SDK's font manager (R8 name a_2, a FontManager): when loading fonts fails, the default fonts are used.
package com.pspdfkit.internal.ui.fonts;

import java.util.Collections;

public class a_2 extends FontManager {
    /** The fonts when loading failed: a list of the manager's default font. */
    public static Object c(a_2 manager, Throwable error) {
        return Collections.singletonList(manager.getDefaultFont().getValue());
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object e(a_2 target) {
        throw new UnsupportedOperationException("a_2.e is not in this build");
    }
}
