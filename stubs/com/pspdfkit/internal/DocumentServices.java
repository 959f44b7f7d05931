// Stands in for the SDK's document services: the annotation cache. Annotations are drawn into the page bitmap
// by the page view here, so no rendered annotation is cached and a load completes at once.
package com.pspdfkit.internal;

public final class DocumentServices {
    public static final DocumentServices INSTANCE = new DocumentServices();
    private final AnnotationCache annotationCache = new AnnotationCache();

    private DocumentServices() {}

    public AnnotationCache getAnnotationCache() { return annotationCache; }

    public static final class AnnotationCache {
        public io.reactivex.rxjava3.core.a_2 loadAnnotations(String documentUid, int pageIndex) {
            return new I9.f_2(3, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
        }
    }
}
