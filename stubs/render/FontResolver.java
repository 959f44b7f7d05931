// Stands in for a text library's font resolver under a made-up name: the style (Typeface.NORMAL, BOLD, ITALIC,
// BOLD_ITALIC) a loaded typeface is drawn in.
package render;

import android.graphics.Typeface;

public final class FontResolver {
    private final int style;

    public FontResolver(int style) { this.style = style; }

    public Typeface resolve(Typeface typeface) { return Typeface.create(typeface, style); }
}
