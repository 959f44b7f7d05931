// Stand-in for the SDK's holder of an engine annotation handle: the handle is kept in the holder cache while it
// fits there, and asked of the engine's annotation manager again once the cache has dropped it.
package com.pspdfkit.internal.annotations;

import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotationManager;

final class NativeAnnotationHolderImpl implements NativeAnnotationHolder {
    private final AnnotationHolderCache cache;
    private final NativeAnnotationManager manager;
    private final long handle;

    NativeAnnotationHolderImpl(AnnotationHolderCache cache, NativeAnnotationManager manager, NativeAnnotation annotation) {
        this.cache = cache;
        this.manager = manager;
        this.handle = annotation.getIdentifier();
    }

    long getHandle() { return handle; }

    @Override
    public NativeAnnotation getNativeAnnotation() {
        NativeAnnotation cached = cache.getAnnotation(this);
        NativeAnnotation annotation = cached != null ? cached : manager.getAnnotation(handle);
        if (annotation == null) throw new IllegalStateException("The annotation " + handle + " is no longer stored.");
        return annotation;
    }

    @Override
    public void release() { cache.evict(this); }
}
