// Stands in for the SDK's font: its name and regular typeface.
package com.pspdfkit.ui.fonts;

public class Font {
    public final String name;
    private final android.graphics.Typeface typeface;

    public String getName() { return name; }

    public Font(String name) {
        this(name, null);
    }

    public Font(String name, android.graphics.Typeface typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    /** The regular face of the font's family (the one it was made with, if any). */
    public android.graphics.Typeface getDefaultTypeface() { return typeface != null ? typeface : android.graphics.Typeface.create(name, android.graphics.Typeface.NORMAL); }
}
