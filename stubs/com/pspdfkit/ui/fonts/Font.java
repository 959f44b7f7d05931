// Stands in for the SDK's font: its name, regular typeface and the files it was loaded from.
package com.pspdfkit.ui.fonts;

public class Font {
    public final String name;
    private final android.graphics.Typeface typeface;

    public String getName() { return name; }

    public Font(String name) {
        this(name, null);
    }

    public Font(String name, android.graphics.Typeface typeface) {
        this(name, typeface, java.util.Collections.emptyList());
    }

    /** A font loaded from files (one a style); the typeface is the regular one. */
    public Font(String name, android.graphics.Typeface typeface, java.util.List<java.io.File> fontFiles) {
        this.name = name;
        this.typeface = typeface;
        this.fontFiles = fontFiles;
    }

    private final java.util.List<java.io.File> fontFiles;

    /** The files the font was loaded from; empty for a system family. */
    public java.util.List<java.io.File> getFontFiles() { return fontFiles; }

    /** The regular face of the font's family (the one it was made with, if any). */
    public android.graphics.Typeface getDefaultTypeface() { return typeface != null ? typeface : android.graphics.Typeface.create(name, android.graphics.Typeface.NORMAL); }
}
