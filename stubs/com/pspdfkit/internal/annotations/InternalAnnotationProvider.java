// Stand-in for the SDK's internal annotation store interface: the document's annotation provider; an annotation's
// z-index is its place in its page's list, and moving it changes that place.
package com.pspdfkit.internal.annotations;

public interface InternalAnnotationProvider extends com.pspdfkit.annotations.AnnotationProvider {
    /** The engine's store of the images and files that the document's annotations hold. */
    com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager();

    /** The annotation's z-index on its page, read when subscribed. */
    default io.reactivex.rxjava3.core.u_2<Integer> getZIndexAsync(com.pspdfkit.annotations.Annotation annotation) {
        return new io.reactivex.rxjava3.core.u_2<>(io.reactivex.rxjava3.core.Single.fromCallable(
            () -> getAnnotations(annotation.getPageIndex()).indexOf(annotation)));
    }

    /** Moves the annotation to the z-index on its page when subscribed. */
    default io.reactivex.rxjava3.core.Completable moveAnnotationAsync(com.pspdfkit.annotations.Annotation annotation, int zIndex) {
        return io.reactivex.rxjava3.core.Completable.fromAction(() -> moveAnnotation(annotation, zIndex));
    }

    void moveAnnotation(com.pspdfkit.annotations.Annotation annotation, int zIndex);

    /**
     * Runs the edits; the property changes they make to the page's annotations go to the listener as one edit
     * (removals carry no undo edit in this build).
     */
    default void recordEdits(com.pspdfkit.internal.undo.annotations.EditListener listener, Runnable edits) {
        if (listener == null) { edits.run(); return; }
        java.util.List<com.pspdfkit.annotations.Annotation> annotations =
            getAllAnnotationsOfType(java.util.EnumSet.allOf(com.pspdfkit.annotations.AnnotationType.class));
        com.pspdfkit.internal.undo.annotations.AnnotationEditRecorder recorder =
            com.pspdfkit.internal.undo.annotations.AnnotationEditRecorder.create(annotations, listener);
        recorder.start();
        try { edits.run(); } finally { recorder.stop(); }
    }
}
