// Stands in for the SDK's font manager (R8 name a_2, a FontManager): when loading fonts fails, the default fonts are used.
package com.pspdfkit.internal.ui.fonts;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends FontManager {
    public final List<String> defaultFonts = new ArrayList<>();

    private final kotlin.Lazy<com.pspdfkit.ui.fonts.Font> defaultFont =
        kotlin.LazyKt.lazy(() -> new com.pspdfkit.ui.fonts.Font("sans-serif"));

    /** The font new text is set in, made on first use. */
    public kotlin.Lazy<com.pspdfkit.ui.fonts.Font> getDefaultFont() { return defaultFont; }

    public static Object c(a_2 manager, Throwable error) {
        return manager.defaultFonts;
    }
}
