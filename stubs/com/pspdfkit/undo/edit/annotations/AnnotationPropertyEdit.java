// Stand-in for the SDK's edit of one annotation property: its key, old and new value.
package com.pspdfkit.undo.edit.annotations;

public class AnnotationPropertyEdit extends AnnotationEdit {
    private final int propertyKey;
    private final Object oldValue;
    private final Object newValue;

    public AnnotationPropertyEdit(int pageIndex, int objectNumber, int propertyKey, Object oldValue, Object newValue) {
        super(pageIndex, objectNumber);
        this.propertyKey = propertyKey;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public int getPropertyKey() { return propertyKey; }

    public Object getOldValue() { return oldValue; }

    public Object getNewValue() { return newValue; }
}
