/*
 * Maps an incoming object to the result of AnnotationToolState.loadWidgetFormElement, after
 * casting it to Annotation.
 */
package com.pspdfkit.internal.views.document;

import com.pspdfkit.annotations.Annotation;

public final class AnnotationMapper implements D9.d_2 {
    @Override
    public final java.lang.Object apply(java.lang.Object obj) throws Throwable {
        return AnnotationToolState.loadWidgetFormElement((Annotation) obj);
    }
}
