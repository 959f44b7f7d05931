/*
 * Declares two operations: entering annotation creation mode with a tool and an optional variant,
 * and leaving whichever mode is currently active.
 */
package com.pspdfkit.internal.views.document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationModeController {
    void enterAnnotationCreationMode(@NonNull AnnotationTool annotationTool, @Nullable AnnotationToolVariant annotationToolVariant);

    void exitCurrentlyActiveMode();
}
