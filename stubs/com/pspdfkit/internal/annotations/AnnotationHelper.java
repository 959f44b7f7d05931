// Stand-in for the SDK's per-document annotation store behind the native annotation manager: the
// annotations of each page in drawing order (the list index is the z-index), kept in memory (and, for
// a document's store, written into its pages when they are rendered or saved, and starting with the annotations
// and form widgets written in the file), each given an object number when added; whoever listens hears of each one
// changed.
package com.pspdfkit.internal.annotations;

import android.util.SparseArray;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnnotationHelper {
    private final SparseArray<List<Annotation>> pages = new SparseArray<>();
    private int nextObjectNumber = 1;
    /** How many engine handles the store keeps at once; the others are asked of the engine again when needed. */
    static final int HOLDER_CACHE_SIZE = 256;
    private final AnnotationHolderCache holders = AnnotationHolderCache.create(HOLDER_CACHE_SIZE);
    private final com.pspdfkit.internal.jni.NativeAnnotationManager manager = new com.pspdfkit.internal.jni.NativeAnnotationManager(this);

    /** Whether the annotation has the given name. */
    static boolean matchesName(String name, Annotation annotation) { return name.equals(annotation.getName()); }

    /** The engine's store of the images and files this store's annotations hold. */
    public com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager() { return manager.getResourceManager(); }

    private java.util.function.Consumer<Annotation> updateListener;
    private boolean modified;

    /** A store kept in memory only. */
    public AnnotationHelper() {}

    /** A store whose annotations the document also writes into its pages and draws when rendering; it starts
     * with the annotations and form widgets written in the file. */
    public AnnotationHelper(NativeDocument document) {
        document.setAnnotationSource(this::nativeAnnotations);
        try {
            for (int page = 0; page < document.getPageCount(); page++) {
                for (Annotation annotation : document.readAnnotations(page)) addAnnotationToPage(annotation);
                for (Annotation widget : document.readFormWidgets(page)) addAnnotationToPage(widget);
            }
            modified = false;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private synchronized List<NativeAnnotation> nativeAnnotations(int pageIndex) {
        List<NativeAnnotation> result = new ArrayList<>();
        for (Annotation annotation : pageList(pageIndex)) result.add(annotation.getInternal().getNativeAnnotation());
        return result;
    }

    public synchronized void addAnnotationToPage(Annotation annotation) {
        pageList(annotation.getPageIndex()).add(annotation);
        annotation.getInternal().attach(nextObjectNumber++, holders, manager);
        modified = true;
    }

    /** Takes the annotation off its page; false when it was not there. */
    public synchronized boolean removeAnnotation(Annotation annotation) {
        boolean removed = pageList(annotation.getPageIndex()).remove(annotation);
        modified |= removed;
        return removed;
    }

    /** Who hears of each stored annotation whose properties change (the document's provider). */
    public synchronized void setOnAnnotationUpdatedListener(java.util.function.Consumer<Annotation> listener) { updateListener = listener; }

    /** Tells the listener that a property of the annotation changed, while it is stored on its page. */
    public void annotationUpdated(Annotation annotation) {
        java.util.function.Consumer<Annotation> listener;
        synchronized (this) {
            if (!pageList(annotation.getPageIndex()).contains(annotation)) return;
            modified = true;
            listener = updateListener;
        }
        if (listener != null) listener.accept(annotation);
    }

    /** Whether annotations were added, changed, moved or removed since the store was read or last saved. */
    public synchronized boolean hasUnsavedChanges() { return modified; }

    public synchronized void clearUnsavedChanges() { modified = false; }

    /** The page's annotations, bottom first. */
    public synchronized List<Annotation> getAnnotations(int pageIndex) {
        return Collections.unmodifiableList(new ArrayList<>(pageList(pageIndex)));
    }

    /** The annotation of the page with the given object number, or null. */
    public synchronized Annotation getAnnotation(int pageIndex, int objectNumber) {
        for (Annotation annotation : pageList(pageIndex)) {
            if (annotation.getObjectNumber() == objectNumber) return annotation;
        }
        return null;
    }

    /** The stored annotation with the object number on any page, or null. */
    public synchronized Annotation findAnnotation(int objectNumber) {
        for (int i = 0; i < pages.size(); i++) {
            for (Annotation annotation : pages.valueAt(i)) {
                if (annotation.getObjectNumber() == objectNumber) return annotation;
            }
        }
        return null;
    }

    /** Moves the annotation at z-index {@code from} to z-index {@code to} on the page. */
    public synchronized void moveAnnotation(int pageIndex, int from, int to) {
        List<Annotation> list = pageList(pageIndex);
        list.add(to, list.remove(from));
        modified = true;
    }

    private List<Annotation> pageList(int pageIndex) {
        List<Annotation> list = pages.get(pageIndex);
        if (list == null) {
            list = new ArrayList<>();
            pages.put(pageIndex, list);
        }
        return list;
    }

    /** The task an AnnotationTask of variant 0 runs for the annotation and page; its work is not in this build. */
    public static void runAnnotationTask(AnnotationHelper helper, Annotation annotation, int pageIndex) {
        throw new UnsupportedOperationException("AnnotationHelper.runAnnotationTask is not in this build");
    }

    /** The task an AnnotationTask of any other variant runs; its work is not in this build. */
    public static void runAnnotationFallbackTask(AnnotationHelper helper, Annotation annotation, int pageIndex) {
        throw new UnsupportedOperationException("AnnotationHelper.runAnnotationFallbackTask is not in this build");
    }

    /** Whether the annotation's type is one of the set. */
    public static boolean isTypeInSet(java.util.EnumSet<?> types, Annotation annotation) {
        return types.contains(annotation.getType());
    }
}
