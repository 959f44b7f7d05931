// Stand-in for the SDK's per-type annotation rules: which annotations a touch can hit (all but links,
// whose taps run their action) and which the user may select and edit (the types the licence opens).
package com.pspdfkit.internal.utilities;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.views.page.helpers.AnnotationTypeSets;

public final class AnnotationPropertySupport {
    private AnnotationPropertySupport() {}

    public static boolean isTouchableAnnotation(Annotation annotation) {
        return annotation.getType() != AnnotationType.LINK;
    }

    public static boolean isInteractiveAnnotation(Annotation annotation) {
        return AnnotationTypeSets.isSupported(annotation);
    }

    /** Styles the annotation with the defaults of the first tool that makes its type. */
    public static void applyAnnotationPreferences(com.pspdfkit.annotations.defaults.AnnotationPreferencesManager preferences, Annotation annotation) {
        for (com.pspdfkit.ui.special_mode.controller.AnnotationTool tool : com.pspdfkit.ui.special_mode.controller.AnnotationTool.values()) {
            if (tool.toAnnotationType() != annotation.getType()) continue;
            com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant variant = com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant.defaultVariant();
            annotation.setColor(preferences.getColor(tool, variant));
            annotation.setFillColor(preferences.getFillColor(tool, variant));
            annotation.setAlpha(preferences.getAlpha(tool, variant));
            annotation.setBorderWidth(preferences.getThickness(tool, variant));
            return;
        }
    }
}
