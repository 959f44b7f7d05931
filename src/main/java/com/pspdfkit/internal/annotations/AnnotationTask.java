/*
 * Wraps a helper, an annotation and a page index into an Action2 whose run() passes all three to
 * one of two static AnnotationHelper callbacks, chosen by the variant given at construction.
 */
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;

import functions.Action2;

public final class AnnotationTask implements Action2 {

    // Selects which helper callback run() invokes.
    public final int variant;
    public final AnnotationHelper helper;
    public final Annotation annotation;
    public final int pageIndex;

    public AnnotationTask(final AnnotationHelper helper, final Annotation annotation, final int pageIndex, final int variant) {
        this.variant = variant;
        this.helper = helper;
        this.annotation = annotation;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        // Only variant 0 reaches runAnnotationTask; every other value, negatives included, goes to
        // the fallback task.
        switch (this.variant) {
            case 0:
                AnnotationHelper.runAnnotationTask(this.helper, this.annotation, this.pageIndex);
                return;
            default:
                AnnotationHelper.runAnnotationFallbackTask(this.helper, this.annotation, this.pageIndex);
                return;
        }
    }
}
