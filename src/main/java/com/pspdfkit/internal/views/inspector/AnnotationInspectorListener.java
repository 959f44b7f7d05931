/*
 * Turns inspector picker callbacks into calls on the static setters of
 * AnnotationPropertyInspectorController. Each instance holds a controller, a tool, a tool variant
 * and an int kind, all fixed at construction. The kind only matters for color and slider events,
 * where it picks which setter gets the value. Border style, font, toggle and text events ignore
 * the kind and always reach one fixed setter. Each call passes the captured controller, tool and
 * variant, then the view and the picked value, so one instance can serve views of several types.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView;
import com.pspdfkit.ui.inspector.views.TextInputInspectorView;
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public final class AnnotationInspectorListener
    implements ColorPickerInspectorView.ColorPickerListener,
        SliderPickerInspectorView.SliderPickerListener,
        BorderStylePickerInspectorView.BorderStylePickerListener,
        FontPickerInspectorView.FontPickerListener,
        TextInputInspectorView.TextInputListener,
        TogglePickerInspectorView.TogglePickerListener {

    /**
     * Read only by onColorPicked and the slider onValuePicked. For example, kind 4 sends a color
     * to setColor3 and a slider value to setAlpha3, because neither switch lists 4.
     */
    public final int kind;
    public final AnnotationPropertyInspectorController owner;
    public final AnnotationTool tool;
    public final AnnotationToolVariant variant;

    /**
     * The int comes last in the parameter list but is stored as kind. The references are kept
     * exactly as given, without null checks.
     */
    public AnnotationInspectorListener(
            AnnotationPropertyInspectorController annotationPropertyInspectorController,
            AnnotationTool annotationTool,
            AnnotationToolVariant annotationToolVariant,
            int n) {
        this.kind = n;
        this.owner = annotationPropertyInspectorController;
        this.tool = annotationTool;
        this.variant = annotationToolVariant;
    }

    @Override
    public final void onBorderStylePicked(
            BorderStylePickerInspectorView borderStylePickerInspectorView,
            BorderStylePreset preset) {
        // The switch has only a default branch, so every kind ends in setBorderStylePreset3. The
        // view is forwarded along with the preset.
        switch (this.kind) {
            default:
                AnnotationTool annotationTool = this.tool;
                AnnotationToolVariant annotationToolVariant = this.variant;
                AnnotationPropertyInspectorController.setBorderStylePreset3(
                        this.owner,
                        annotationTool,
                        annotationToolVariant,
                        borderStylePickerInspectorView,
                        preset);
                break;
        }
    }

    @Override
    public final void onColorPicked(PropertyInspectorView inspectorView, int color) {
        AnnotationTool tool;
        AnnotationPropertyInspectorController ret;

        // The cases are 0 for setOutlineColor3, 1 for setFillColorValue, 5 for setColorFromView
        // and 6 for setForegroundColor3. Any other value, including 2, 3 and 4, falls to
        // setColor3.
        switch (this.kind) {
            case 0:

                tool = this.tool;
                ret = this.owner;
                AnnotationPropertyInspectorController.setOutlineColor3(
                        ret,
                        tool,
                        this.variant,
                        inspectorView,
                        color);
                break;
            case 1:
                tool = this.tool;
                ret = this.owner;
                AnnotationPropertyInspectorController.setFillColorValue(
                        ret,
                        tool,
                        this.variant,
                        inspectorView,
                        color);
                break;
            case 5:

                tool = this.tool;
                ret = this.owner;
                AnnotationPropertyInspectorController.setColorFromView(
                        ret,
                        tool,
                        this.variant,
                        inspectorView,
                        color);
                break;
            case 6:

                tool = this.tool;
                ret = this.owner;
                AnnotationPropertyInspectorController.setForegroundColor3(
                        ret,
                        tool,
                        this.variant,
                        inspectorView,
                        color);
                break;
            default:
                tool = this.tool;
                ret = this.owner;
                AnnotationPropertyInspectorController.setColor3(
                        ret,
                        tool,
                        this.variant,
                        inspectorView,
                        color);
                break;
        }
    }

    @Override
    public final void onFontSelected(Font font) {
        // The only branch is default, so the font always goes to setFont3, no matter the kind.
        switch (this.kind) {
            default:
                AnnotationTool annotationTool = this.tool;
                AnnotationToolVariant annotationToolVariant = this.variant;
                AnnotationPropertyInspectorController.setFont3(
                        this.owner, annotationTool, annotationToolVariant, font);
                break;
        }
    }

    @Override
    public final void onSelectionChanged(TogglePickerInspectorView toggleView, boolean z) {
        // Every kind forwards the toggle's new state z unchanged to setRepeatOverlayText3,
        // together with the toggle view.
        switch (this.kind) {
            default:

                AnnotationTool tool = this.tool;
                AnnotationToolVariant var = this.variant;
                AnnotationPropertyInspectorController controller2 = this.owner;
                AnnotationPropertyInspectorController.setRepeatOverlayText3(
                        controller2, tool, var, toggleView, z);
                break;
        }
    }

    @Override
    public final void onValuePicked(SliderPickerInspectorView sliderView, int value) {
        AnnotationTool tool;
        AnnotationToolVariant var;
        AnnotationPropertyInspectorController annotationPropertyInspectorController;

        // Kind 2 routes to setThickness3 and kind 3 to setTextSize3. Every other kind, for example
        // 0 or 5, routes to setAlpha3 with the raw slider int.
        switch (kind) {
            case 2:

                tool = this.tool;
                var = this.variant;
                AnnotationPropertyInspectorController.setThickness3(
                        this.owner,
                        tool,
                        var,
                        sliderView,
                        value);
                break;
            case 3:

                tool = this.tool;
                var = this.variant;
                annotationPropertyInspectorController = this.owner;
                AnnotationPropertyInspectorController.setTextSize3(
                        annotationPropertyInspectorController,
                        tool,
                        var,
                        sliderView,
                        value);
                break;
            default:
                tool = this.tool;
                var = this.variant;
                annotationPropertyInspectorController = owner;
                AnnotationPropertyInspectorController.setAlpha3(
                        annotationPropertyInspectorController,
                        tool,
                        var,
                        sliderView,
                        value);
                break;
        }
    }

    @Override
    public final void onValuePicked(TextInputInspectorView inspectorView, String str) {
        AnnotationTool tool;
        AnnotationToolVariant variant;

        // The default branch is the last one, so the missing break causes no fall-through. Every
        // kind hands the entered string to setOverlayText3.
        switch (this.kind) {
            default:

                tool = this.tool;
                variant = this.variant;
                AnnotationPropertyInspectorController.setOverlayText3(
                        this.owner,
                        tool,
                        variant,
                        inspectorView,
                        str);
        }
    }
}
