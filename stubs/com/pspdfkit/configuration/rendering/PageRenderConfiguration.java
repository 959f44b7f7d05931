// Stand-in for the SDK's page rendering settings: paper and form colours, grayscale, inversion.
package com.pspdfkit.configuration.rendering;

/**
 * build() copies the builder's values into public final fields: paper defaults to opaque white and
 * the sign-here overlay to shown, the form and overlay colours to 0, and grayscale and inversion
 * to off.
 */
public final class PageRenderConfiguration {
    public final int paperColor;
    public final int formHighlightColor;
    public final int formItemHighlightColor;
    public final int formRequiredFieldBorderColor;
    public final int signHereOverlayBackgroundColor;
    public final boolean toGrayscale;
    public final boolean invertColors;
    public final boolean showSignHereOverlay;

    private PageRenderConfiguration(Builder b) {
        paperColor = b.paperColor;
        formHighlightColor = b.formHighlightColor;
        formItemHighlightColor = b.formItemHighlightColor;
        formRequiredFieldBorderColor = b.formRequiredFieldBorderColor;
        signHereOverlayBackgroundColor = b.signHereOverlayBackgroundColor;
        toGrayscale = b.toGrayscale;
        invertColors = b.invertColors;
        showSignHereOverlay = b.showSignHereOverlay;
    }

    public static final class Builder {
        private int paperColor = 0xFFFFFFFF;
        private int formHighlightColor;
        private int formItemHighlightColor;
        private int formRequiredFieldBorderColor;
        private int signHereOverlayBackgroundColor;
        private boolean toGrayscale;
        private boolean invertColors;
        private boolean showSignHereOverlay = true;

        public Builder paperColor(int color) { paperColor = color; return this; }

        public Builder formHighlightColor(int color) { formHighlightColor = color; return this; }

        public Builder formItemHighlightColor(int color) { formItemHighlightColor = color; return this; }

        public Builder formRequiredFieldBorderColor(int color) { formRequiredFieldBorderColor = color; return this; }

        public Builder signHereOverlayBackgroundColor(int color) { signHereOverlayBackgroundColor = color; return this; }

        public Builder toGrayscale(boolean grayscale) { toGrayscale = grayscale; return this; }

        public Builder invertColors(boolean invert) { invertColors = invert; return this; }

        public Builder showSignHereOverlay(boolean show) { showSignHereOverlay = show; return this; }

        public PageRenderConfiguration build() { return new PageRenderConfiguration(this); }
    }
}
