// Stands in for the SDK's font: its name.
package com.pspdfkit.ui.fonts;

public class Font {
    public final String name;

    public Font(String name) {
        this.name = name;
    }

    /** The regular face of the font's family. */
    public android.graphics.Typeface getDefaultTypeface() { return android.graphics.Typeface.create(name, android.graphics.Typeface.NORMAL); }
}
