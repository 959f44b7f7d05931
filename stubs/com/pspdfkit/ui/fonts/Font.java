// Stands in for the SDK's font: its name.
package com.pspdfkit.ui.fonts;

public class Font {
    public final String name;

    public Font(String name) {
        this.name = name;
    }
}
