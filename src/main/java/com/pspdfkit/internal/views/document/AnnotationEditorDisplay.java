/*
 * Declares one callback that shows an editor for an annotation, passing a boolean flag.
 */
package com.pspdfkit.internal.views.document;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationEditorDisplay {
    void showAnnotationEditor(@NonNull Annotation annotation, boolean z);
}
