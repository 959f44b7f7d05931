/*
 * Exposes two h0.a_2 fields of ComposableCache under other names, plus an L.f_2 made by
 * L.g_2.a(10).
 */
package app.ui;

public abstract class ComposeDefaults {
    public static final h0.a_2 defaultStyle;
    public static final L.f_2 defaultSize;
    public static final h0.a_2 defaultTint;

    static {
        defaultStyle = ComposableCache.defaultContent;
        defaultSize = L.g_2.a(10);
        defaultTint = ComposableCache.emptyContent;
    }
}
