// Stand-in for the SDK's internal side of an annotation: its property map (whose changes go to the
// property change listener that the editing code registers) and the object number its page's store gave.
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.properties.AnnotationPropertyMap;
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyChangeListener;

public class InternalAnnotation implements AnnotationPropertyMap.PropertyChangeListener {
    private final Annotation annotation;
    private final AnnotationPropertyMap properties = new AnnotationPropertyMap();
    private AnnotationPropertyChangeListener changeListener;
    private int objectNumber = -1;

    public InternalAnnotation(Annotation annotation) {
        this.annotation = annotation;
        properties.setListener(this);
    }

    public AnnotationPropertyMap getProperties() { return properties; }

    public void setPropertyChangeListener(AnnotationPropertyChangeListener listener) { changeListener = listener; }

    public int getObjectNumber() { return objectNumber; }

    void setObjectNumber(int objectNumber) { this.objectNumber = objectNumber; }

    @Override
    public void onPropertyChanged(int propertyKey, Object oldValue, Object newValue) {
        AnnotationPropertyChangeListener listener = changeListener;
        if (listener != null) listener.onAnnotationPropertyChange(annotation, propertyKey, newValue, oldValue);
    }
}
