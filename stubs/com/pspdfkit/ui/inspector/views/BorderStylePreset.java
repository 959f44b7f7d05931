// Stand-in for the SDK's border style preset of the inspector: a border style (NONE has no border).
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.BorderStyle;

public class BorderStylePreset {
    private final BorderStyle borderStyle;

    public BorderStylePreset(BorderStyle borderStyle) { this.borderStyle = borderStyle; }

    public BorderStyle getBorderStyle() { return borderStyle; }

    public boolean hasBorder() { return borderStyle != BorderStyle.NONE; }
}
