// Stands in for the SDK's blend modes, each with its PDF name.
package com.pspdfkit.annotations;

public enum BlendMode {
    NORMAL("Normal"), MULTIPLY("Multiply"), SCREEN("Screen"), OVERLAY("Overlay"), DARKEN("Darken"), LIGHTEN("Lighten"),
    COLOR_DODGE("ColorDodge"), COLOR_BURN("ColorBurn"), HARD_LIGHT("HardLight"), SOFT_LIGHT("SoftLight"),
    DIFFERENCE("Difference"), EXCLUSION("Exclusion"), HUE("Hue"), SATURATION("Saturation"), COLOR("Color"),
    LUMINOSITY("Luminosity");

    public final String pdfName;

    BlendMode(String pdfName) { this.pdfName = pdfName; }
}
