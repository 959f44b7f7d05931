/*
 * Callback for a single annotation property change, identified by an integer key.
 */
package com.pspdfkit.internal.undo.annotations;

import com.pspdfkit.annotations.Annotation;

public interface AnnotationPropertyChangeListener {

    /**
     * The new value comes before the old value in the parameters.
     */
    void onAnnotationPropertyChange(final Annotation annotation,
            final int propertyKey,
            final Object newValue,
            final Object oldValue);
}
