// Stand-in for the engine's annotation manager of a document: hands out the engine handle of a stored annotation by
// its identifier (the object number its page store gave it), and tells the store of a stored annotation that changed.
package com.pspdfkit.internal.jni;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.AnnotationHelper;

public final class NativeAnnotationManager {
    private final AnnotationHelper store;
    private final NativeResourceManager resources = new NativeResourceManager();

    public NativeAnnotationManager(AnnotationHelper store) { this.store = store; }

    /** The store of the images and files the document's annotations hold. */
    public NativeResourceManager getResourceManager() { return resources; }

    /** Hands a stored annotation's property change on to its store. */
    public void annotationUpdated(Annotation annotation) { store.annotationUpdated(annotation); }

    /** A new handle of the stored annotation with the identifier; null when none has it. */
    public NativeAnnotation getAnnotation(long identifier) {
        Annotation annotation = store.findAnnotation((int) identifier);
        return annotation == null ? null : new NativeAnnotation(identifier, annotation);
    }
}
