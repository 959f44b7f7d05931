// Stand-in for the SDK's per-document annotation store interface.
package com.pspdfkit.annotations;

import java.util.EnumSet;
import java.util.List;

public interface AnnotationProvider {
    interface OnAnnotationUpdatedListener {
        void onAnnotationCreated(Annotation annotation);

        void onAnnotationUpdated(Annotation annotation);

        void onAnnotationRemoved(Annotation annotation);

        void onAnnotationZOrderChanged(int pageIndex, List<Annotation> oldOrder, List<Annotation> newOrder);
    }

    List<Annotation> getAllAnnotationsOfType(EnumSet<AnnotationType> types);

    List<Annotation> getAnnotations(int pageIndex);

    /** A copy of the page's annotations (the receiver's own list), read when subscribed. */
    default io.reactivex.rxjava3.core.n_2<List<Annotation>> getAnnotationsAsync(int pageIndex) {
        return new io.reactivex.rxjava3.core.n_2<>(io.reactivex.rxjava3.core.Observable.fromCallable(
            () -> new java.util.ArrayList<>(getAnnotations(pageIndex))));
    }

    /** The annotations of the types on the pages from pageIndex on (pageCount pages), one by one, read when subscribed. */
    default io.reactivex.rxjava3.core.n_2<Annotation> getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> types, int pageIndex, int pageCount) {
        return new io.reactivex.rxjava3.core.n_2<>(io.reactivex.rxjava3.core.Observable.range(pageIndex, pageCount)
            .concatMapIterable(this::getAnnotations).filter(annotation -> types.contains(annotation.getType())));
    }

    void addAnnotationToPage(Annotation annotation);

    void removeAnnotationFromPage(Annotation annotation);

    /** Runs the task on the provider's queue, after the tasks before it. */
    void enqueue(Runnable task);

    void addOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener);

    void removeOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener);
}
