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

    void addAnnotationToPage(Annotation annotation);

    void removeAnnotationFromPage(Annotation annotation);

    /** Runs the task on the provider's queue, after the tasks before it. */
    void enqueue(Runnable task);

    void addOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener);

    void removeOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener);
}
