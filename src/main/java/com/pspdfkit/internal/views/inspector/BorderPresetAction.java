/*
 * A Function1 that applies a captured BorderStylePreset to the Annotation passed to invoke. Kind 0
 * calls updateBorderStyle, kind 1 calls updateBorderEffect, and any other kind calls
 * updateBorderDashArray. All three are static methods of AnnotationInspectorBindings, and invoke
 * returns their result. An argument that is not an Annotation fails the cast with
 * ClassCastException.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import kotlin.jvm.functions.Function1;

public final class BorderPresetAction implements Function1 {

    public final int kind;
    public final BorderStylePreset preset;

    public BorderPresetAction(BorderStylePreset borderStylePreset, int n) {
        this.kind = n;
        this.preset = borderStylePreset;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                return AnnotationInspectorBindings.updateBorderStyle(
                            this.preset, (Annotation) object);
            case 1:
                return AnnotationInspectorBindings.updateBorderEffect(
                            this.preset, (Annotation) object);
            default:
                return AnnotationInspectorBindings.updateBorderDashArray(
                            this.preset, (Annotation) object);
        }
    }
}
