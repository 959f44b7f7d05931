// Stand-in for the SDK's per-tool annotation style defaults: each tool's default style (no style is
// stored by the user here, so the defaults are what every tool starts with).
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

    private static boolean isText(AnnotationTool tool) {
        return tool == AnnotationTool.FREETEXT || tool == AnnotationTool.FREETEXT_CALLOUT;
    }

    public int getColor(AnnotationTool tool, AnnotationToolVariant variant) {
        if (isText(tool)) return Color.BLACK;
        if (tool == AnnotationTool.REDACTION) return Color.RED;
        return tool.toAnnotationType() == null ? Color.BLACK : Color.RED;
    }

    public int getFillColor(AnnotationTool tool, AnnotationToolVariant variant) {
        return tool == AnnotationTool.REDACTION ? Color.BLACK : Color.TRANSPARENT;
    }

    public int getOutlineColor(AnnotationTool tool, AnnotationToolVariant variant) { return Color.TRANSPARENT; }

    public float getThickness(AnnotationTool tool, AnnotationToolVariant variant) { return isText(tool) ? 0f : 5f; }

    public float getTextSize(AnnotationTool tool, AnnotationToolVariant variant) { return 18f; }

    public BorderStylePreset getBorderStylePreset(AnnotationTool tool, AnnotationToolVariant variant) {
        return new BorderStylePreset(isText(tool) ? BorderStyle.NONE : BorderStyle.SOLID);
    }

    public Pair<LineEndType, LineEndType> getLineEnds(AnnotationTool tool, AnnotationToolVariant variant) {
        return new Pair<>(LineEndType.NONE, tool == AnnotationTool.FREETEXT_CALLOUT ? LineEndType.OPEN_ARROW : LineEndType.NONE);
    }

    public float getAlpha(AnnotationTool tool, AnnotationToolVariant variant) { return 1f; }

    public Font getFont(AnnotationTool tool, AnnotationToolVariant variant) { return DEFAULT_FONT; }

    public String getOverlayText(AnnotationTool tool, AnnotationToolVariant variant) { return ""; }

    public boolean getRepeatOverlayText(AnnotationTool tool, AnnotationToolVariant variant) { return false; }
}
