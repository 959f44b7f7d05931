// Stand-in for the SDK's edit of one annotation, named by page index and object number.
package com.pspdfkit.undo.edit.annotations;

import com.pspdfkit.undo.edit.Edit;

public abstract class AnnotationEdit extends Edit {
    private final int pageIndex;
    private final int objectNumber;

    protected AnnotationEdit(int pageIndex, int objectNumber) {
        this.pageIndex = pageIndex;
        this.objectNumber = objectNumber;
    }

    public int getPageIndex() { return pageIndex; }

    public int getObjectNumber() { return objectNumber; }
}
