/*
 * Holds one h0.a_2, built once at class initialization around PreviewContent.EmptyPreview.
 */
package app.ui;

public abstract class ComposableCacheSingle {
    public static final h0.a_2 singleContent;

    static {
        singleContent = new h0.a_2(67346959, PreviewContent.EmptyPreview, false);
    }
}
