// Stand-in for the SDK's edit of an annotation's position in its page's drawing order.
package com.pspdfkit.undo.edit.annotations;

public class AnnotationZIndexEdit extends AnnotationEdit {
    private final int oldZIndex;
    private final int newZIndex;

    public AnnotationZIndexEdit(int pageIndex, int objectNumber, int oldZIndex, int newZIndex) {
        super(pageIndex, objectNumber);
        this.oldZIndex = oldZIndex;
        this.newZIndex = newZIndex;
    }

    public int getOldZIndex() { return oldZIndex; }

    public int getNewZIndex() { return newZIndex; }
}
