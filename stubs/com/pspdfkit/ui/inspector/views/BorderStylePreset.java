// Stands in for the SDK's border style preset: a border style, its effect and its dash pattern.
package com.pspdfkit.ui.inspector.views;

import java.util.List;

public class BorderStylePreset {
    public enum BorderStyle { SOLID, DASHED, BEVELED, INSET, UNDERLINE }

    public enum BorderEffect { NO_EFFECT, CLOUDY }

    private final BorderStyle borderStyle;
    private final BorderEffect borderEffect;
    private final List<Integer> dashArray;

    public BorderStylePreset(BorderStyle borderStyle, BorderEffect borderEffect, List<Integer> dashArray) {
        this.borderStyle = borderStyle;
        this.borderEffect = borderEffect;
        this.dashArray = dashArray;
    }

    public BorderStyle getBorderStyle() { return borderStyle; }

    public BorderEffect getBorderEffect() { return borderEffect; }

    public List<Integer> getDashArray() { return dashArray; }

    @Override
    public String toString() { return borderStyle + (dashArray == null ? "" : " " + dashArray); }
}
