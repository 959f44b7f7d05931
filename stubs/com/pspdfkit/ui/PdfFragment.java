// Stand-in for the SDK's document fragment: the part the annotation code calls, which tells the
// listeners it was given that an annotation's properties changed.
package com.pspdfkit.ui;

import com.pspdfkit.annotations.Annotation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class PdfFragment {
    private final List<Consumer<Annotation>> annotationChangeListeners = new CopyOnWriteArrayList<>();

    public void addAnnotationChangeListener(Consumer<Annotation> listener) { annotationChangeListeners.add(listener); }

    public void notifyAnnotationHasChanged(Annotation annotation) {
        for (Consumer<Annotation> listener : annotationChangeListeners) listener.accept(annotation);
    }
}
