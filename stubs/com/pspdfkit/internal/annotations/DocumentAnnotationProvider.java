// Stand-in for the SDK's document annotation provider: the document's annotation store (written into
// its pages when rendered or saved) and the listeners told of each annotation added, changed, moved or removed.
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.jni.NativeDocument;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DocumentAnnotationProvider implements InternalAnnotationProvider {
    private final NativeDocument document;
    private final AnnotationHelper store;
    private final List<OnAnnotationUpdatedListener> listeners = new CopyOnWriteArrayList<>();

    public DocumentAnnotationProvider(NativeDocument document, AnnotationHelper store) {
        this.document = document;
        this.store = store;
        store.setOnAnnotationUpdatedListener(annotation -> {
            for (OnAnnotationUpdatedListener listener : listeners) listener.onAnnotationUpdated(annotation);
        });
    }

    @Override
    public List<Annotation> getAnnotations(int pageIndex) { return store.getAnnotations(pageIndex); }

    @Override
    public com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager() { return store.getNativeResourceManager(); }

    @Override
    public List<Annotation> getAllAnnotationsOfType(EnumSet<AnnotationType> types) {
        List<Annotation> result = new ArrayList<>();
        for (int page = 0; page < document.getPageCount(); page++) {
            for (Annotation annotation : store.getAnnotations(page)) {
                if (types.contains(annotation.getType())) result.add(annotation);
            }
        }
        return result;
    }

    @Override
    public void addAnnotationToPage(Annotation annotation) {
        store.addAnnotationToPage(annotation);
        for (OnAnnotationUpdatedListener listener : listeners) listener.onAnnotationCreated(annotation);
    }

    @Override
    public void removeAnnotationFromPage(Annotation annotation) {
        if (!store.removeAnnotation(annotation)) return;
        for (OnAnnotationUpdatedListener listener : listeners) listener.onAnnotationRemoved(annotation);
    }

    /** Moves the annotation to the z-index on its page; the listeners get the page's old and new order. */
    @Override
    public void moveAnnotation(Annotation annotation, int zIndex) {
        int pageIndex = annotation.getPageIndex();
        List<Annotation> oldOrder = new java.util.ArrayList<>(store.getAnnotations(pageIndex));
        int from = oldOrder.indexOf(annotation);
        if (from < 0) return;
        store.moveAnnotation(pageIndex, from, Math.max(0, Math.min(zIndex, oldOrder.size() - 1)));
        List<Annotation> newOrder = new java.util.ArrayList<>(store.getAnnotations(pageIndex));
        for (OnAnnotationUpdatedListener listener : listeners) listener.onAnnotationZOrderChanged(pageIndex, oldOrder, newOrder);
    }

    /** The queue runs each task in turn, on the caller's thread. */
    @Override
    public synchronized void enqueue(Runnable task) { task.run(); }

    @Override
    public void addOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeOnAnnotationUpdatedListener(OnAnnotationUpdatedListener listener) { listeners.remove(listener); }
}
