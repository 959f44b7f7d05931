// Stands in for the SDK's annotation view interface: a view on the page's annotation overlay that shows one annotation.
package com.pspdfkit.internal.views.annotations;

import android.view.View;
import com.pspdfkit.annotations.Annotation;

public interface AnnotationView<T extends Annotation> {
    T getAnnotation();

    View getView();

    /** Whether the view still shows the annotation as it is now. */
    boolean isUpToDate();

    /** The view that shows the annotation's content (turned while the annotation is rotated). */
    default View getContentView() { return getView(); }

    /** Told once a rotation was written to the annotation: the view redraws it. */
    default void notifyRotationCommitted() { getView().invalidate(); }
}
