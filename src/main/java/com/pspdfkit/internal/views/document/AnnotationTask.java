/*
 * Defers one annotation event as a plain Runnable. It holds a dispatcher, an annotation and an
 * action id, and run calls the matching static dispatch method on AnnotationManagerDispatcher with
 * the dispatcher and the annotation.
 */
package com.pspdfkit.internal.views.document;

public final class AnnotationTask implements java.lang.Runnable {
    /** Selects which annotation event is dispatched. */
    public final int actionId;
    public final com.pspdfkit.internal.views.document.AnnotationManagerDispatcher dispatcher;
    public final com.pspdfkit.annotations.Annotation annotation;

    public AnnotationTask(com.pspdfkit.internal.views.document.AnnotationManagerDispatcher annotationManagerDispatcher, com.pspdfkit.annotations.Annotation annotation, int actionId) {
        this.actionId = actionId;
        this.dispatcher = annotationManagerDispatcher;
        this.annotation = annotation;
    }

    @Override
    public final void run() {
        // Id 0 dispatches an update and 1 a removal; every other value, including negatives, falls
        // through to default and dispatches a creation.
        switch (this.actionId) {
            case 0:
                com.pspdfkit.internal.views.document.AnnotationManagerDispatcher.dispatchAnnotationUpdated(this.dispatcher, this.annotation);
                return;
            case 1:
                com.pspdfkit.internal.views.document.AnnotationManagerDispatcher.dispatchAnnotationRemoved(this.dispatcher, this.annotation);
                return;
            default:
                com.pspdfkit.internal.views.document.AnnotationManagerDispatcher.dispatchAnnotationCreated(this.dispatcher, this.annotation);
                return;
        }
    }
}
