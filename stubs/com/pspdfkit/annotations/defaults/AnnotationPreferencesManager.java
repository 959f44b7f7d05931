// Stand-in for the SDK's per-tool annotation style preferences: the style last picked for each tool and
// variant, else the tool's default style.
package com.pspdfkit.annotations.defaults;

import android.graphics.Color;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class AnnotationPreferencesManager {
    private static final Font DEFAULT_FONT = new Font("Helvetica");
    /**
     * Picks live only in this map and are lost with the instance, unlike the SDK, which keeps them
     * in the app's shared preferences.
     */
    private final java.util.Map<String, Object> picked = new java.util.HashMap<>();

    private static String key(AnnotationTool tool, AnnotationToolVariant variant, String property) { return tool + "/" + variant + "/" + property; }

    @SuppressWarnings("unchecked")
    private <T> T picked(AnnotationTool tool, AnnotationToolVariant variant, String property, T fallback) {
        Object value = picked.get(key(tool, variant, property));
        return value == null ? fallback : (T) value;
    }

    private void pick(AnnotationTool tool, AnnotationToolVariant variant, String property, Object value) { picked.put(key(tool, variant, property), value); }

    private static boolean isText(AnnotationTool tool) {
        return tool == AnnotationTool.FREETEXT || tool == AnnotationTool.FREETEXT_CALLOUT;
    }

    private int defaultColor(AnnotationTool tool, AnnotationToolVariant variant) {
        if (isText(tool)) return Color.BLACK;
        if (tool == AnnotationTool.REDACTION) return Color.RED;
        return tool.toAnnotationType() == null ? Color.BLACK : Color.RED;
    }

    private int defaultFillColor(AnnotationTool tool, AnnotationToolVariant variant) {
        return tool == AnnotationTool.REDACTION ? Color.BLACK : Color.TRANSPARENT;
    }

    private int defaultOutlineColor(AnnotationTool tool, AnnotationToolVariant variant) { return Color.TRANSPARENT; }

    private float defaultThickness(AnnotationTool tool, AnnotationToolVariant variant) { return isText(tool) ? 0f : 5f; }

    private float defaultTextSize(AnnotationTool tool, AnnotationToolVariant variant) { return 18f; }

    private BorderStylePreset defaultBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant) {
        return new BorderStylePreset(isText(tool) ? BorderStyle.NONE : BorderStyle.SOLID);
    }

    private Pair<LineEndType, LineEndType> defaultLineEnds(AnnotationTool tool, AnnotationToolVariant variant) {
        return new Pair<>(LineEndType.NONE, tool == AnnotationTool.FREETEXT_CALLOUT ? LineEndType.OPEN_ARROW : LineEndType.NONE);
    }

    private float defaultAlpha(AnnotationTool tool, AnnotationToolVariant variant) { return 1f; }

    private Font defaultFont(AnnotationTool tool, AnnotationToolVariant variant) { return DEFAULT_FONT; }

    private String defaultOverlayText(AnnotationTool tool, AnnotationToolVariant variant) { return ""; }

    private boolean defaultRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant) { return false; }

    public int getColor(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "Color", defaultColor(tool, variant)); }

    public void setColor(AnnotationTool tool, AnnotationToolVariant variant, int value) { pick(tool, variant, "Color", value); }

    public int getFillColor(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "FillColor", defaultFillColor(tool, variant)); }

    public void setFillColor(AnnotationTool tool, AnnotationToolVariant variant, int value) { pick(tool, variant, "FillColor", value); }

    public int getOutlineColor(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "OutlineColor", defaultOutlineColor(tool, variant)); }

    public void setOutlineColor(AnnotationTool tool, AnnotationToolVariant variant, int value) { pick(tool, variant, "OutlineColor", value); }

    public float getThickness(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "Thickness", defaultThickness(tool, variant)); }

    public void setThickness(AnnotationTool tool, AnnotationToolVariant variant, float value) { pick(tool, variant, "Thickness", value); }

    public float getTextSize(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "TextSize", defaultTextSize(tool, variant)); }

    public void setTextSize(AnnotationTool tool, AnnotationToolVariant variant, float value) { pick(tool, variant, "TextSize", value); }

    public BorderStylePreset getBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "BorderStylePreset", defaultBorderStylePreset(tool, variant)); }

    public void setBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant, BorderStylePreset value) { pick(tool, variant, "BorderStylePreset", value); }

    public Pair<LineEndType, LineEndType> getLineEnds(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "LineEnds", defaultLineEnds(tool, variant)); }

    public void setLineEnds(AnnotationTool tool, AnnotationToolVariant variant, LineEndType start, LineEndType end) { pick(tool, variant, "LineEnds", new Pair<>(start, end)); }

    public float getAlpha(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "Alpha", defaultAlpha(tool, variant)); }

    public void setAlpha(AnnotationTool tool, AnnotationToolVariant variant, float value) { pick(tool, variant, "Alpha", value); }

    public Font getFont(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "Font", defaultFont(tool, variant)); }

    public void setFont(AnnotationTool tool, AnnotationToolVariant variant, Font value) { pick(tool, variant, "Font", value); }

    public String getOverlayText(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "OverlayText", defaultOverlayText(tool, variant)); }

    public void setOverlayText(AnnotationTool tool, AnnotationToolVariant variant, String value) { pick(tool, variant, "OverlayText", value); }

    public boolean getRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant) { return picked(tool, variant, "RepeatOverlayText", defaultRepeatOverlayText(tool, variant)); }

    public void setRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant, boolean value) { pick(tool, variant, "RepeatOverlayText", value); }
}
