// Stand-in for the SDK's annotation creation controller interface: the active tool and its style.
package com.pspdfkit.ui.special_mode.controller;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

public interface AnnotationCreationController {
    PdfFragment getFragment();

    AnnotationPreferencesManager getAnnotationPreferences();

    PdfConfiguration getConfiguration();

    AnnotationManager getAnnotationManager();

    AnnotationTool getActiveAnnotationTool();

    AnnotationToolVariant getActiveAnnotationToolVariant();

    float getAlpha();

    void setAlpha(float alpha);

    BorderStylePreset getBorderStylePreset();

    void setBorderStylePreset(BorderStylePreset preset);

    int getColor();

    void setColor(int color);

    int getFillColor();

    void setFillColor(int color);

    Font getFont();

    void setFont(Font font);

    Pair<LineEndType, LineEndType> getLineEnds();

    void setLineEnds(LineEndType start, LineEndType end);

    MeasurementValueConfiguration getMeasurementValueConfiguration();

    void setMeasurementValueConfiguration(MeasurementValueConfiguration configuration);

    int getOutlineColor();

    void setOutlineColor(int color);

    String getOverlayText();

    void setOverlayText(String text);

    boolean getRepeatOverlayText();

    void setRepeatOverlayText(boolean repeat);

    float getTextSize();

    void setTextSize(float size);

    float getThickness();

    void setThickness(float thickness);

    boolean shouldDisplayPicker();

    void showAnnotationEditor(Annotation annotation);

    void toggleAnnotationInspector();

    void bindAnnotationInspectorController(AnnotationInspectorController controller);

    void unbindAnnotationInspectorController();

    void changeAnnotationCreationMode(AnnotationTool tool, AnnotationToolVariant variant);

    void displayScalePicker();
}
