// Stands in for the SDK's font manager (R8 name a_2, a FontManager): when loading fonts fails, the default fonts are used.
package com.pspdfkit.internal.ui.fonts;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends FontManager {
    public final List<String> defaultFonts = new ArrayList<>();

    public static Object c(a_2 manager, Throwable error) {
        return manager.defaultFonts;
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object e(a_2 target) {
        throw new UnsupportedOperationException("a_2.e is not in this build");
    }
}
