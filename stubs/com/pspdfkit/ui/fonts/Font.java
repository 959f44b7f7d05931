// Stands in for the SDK's font: its name and regular typeface (a system family; no font files).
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

    /** The files the font was loaded from: empty, as every font here is a system family. */
    public java.util.List<java.io.File> getFontFiles() { return java.util.Collections.emptyList(); }

    /** The regular face of the font's family (the one it was made with, if any). */
    public android.graphics.Typeface getDefaultTypeface() { return typeface != null ? typeface : android.graphics.Typeface.create(name, android.graphics.Typeface.NORMAL); }
}
