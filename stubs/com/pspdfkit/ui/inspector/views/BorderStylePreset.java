// Stand-in for the SDK's border style preset of the inspector: a border style (NONE has no border) with its effect,
// effect intensity and dash pattern.
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;

import java.util.List;

public class BorderStylePreset {
    public static final BorderStylePreset SOLID = new BorderStylePreset(BorderStyle.SOLID);

    private final BorderStyle borderStyle;
    private final BorderEffect borderEffect;
    private final float borderEffectIntensity;
    private final List<Integer> dashArray;

    public BorderStylePreset(BorderStyle borderStyle) { this(borderStyle, BorderEffect.NO_EFFECT, 0f, null); }

    public BorderStylePreset(BorderStyle borderStyle, BorderEffect borderEffect, float borderEffectIntensity, List<Integer> dashArray) {
        this.borderStyle = borderStyle;
        this.borderEffect = borderEffect;
        this.borderEffectIntensity = borderEffectIntensity;
        this.dashArray = dashArray;
    }

    public BorderStylePreset(BorderStyle borderStyle, BorderEffect borderEffect, List<Integer> dashArray) { this(borderStyle, borderEffect, 0f, dashArray); }

    public BorderStyle getBorderStyle() { return borderStyle; }

    public BorderEffect getBorderEffect() { return borderEffect; }

    public float getBorderEffectIntensity() { return borderEffectIntensity; }

    public List<Integer> getDashArray() { return dashArray; }

    public boolean hasBorder() { return borderStyle != BorderStyle.NONE; }

    @Override
    public String toString() { return borderStyle + (dashArray == null ? "" : " " + dashArray); }
}
