// Stand-in for the SDK's base of annotation undo executors: finds an edit's annotation in the
// document's annotation store by page and object number (through the mapping of object numbers that
// changed when annotations were re-created).
package com.pspdfkit.internal.undo.annotations;

import android.util.SparseIntArray;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.AnnotationHelper;
import com.pspdfkit.internal.undo.BaseUndoExecutor;
import com.pspdfkit.undo.edit.annotations.AnnotationEdit;

public abstract class AnnotationUndoExecutor<T extends AnnotationEdit> extends BaseUndoExecutor<T> {
    protected final AnnotationHelper annotationHelper;
    private final SparseIntArray localIdMapping;

    protected AnnotationUndoExecutor(AnnotationHelper annotationHelper, SparseIntArray localIdMapping,
            Class<T> editClass, UndoExecutorListener<? super T> listener) {
        super(editClass, listener);
        this.annotationHelper = annotationHelper;
        this.localIdMapping = localIdMapping;
    }

    protected Annotation getAnnotation(T edit) {
        int objectNumber = localIdMapping.get(edit.getObjectNumber(), edit.getObjectNumber());
        Annotation annotation = annotationHelper.getAnnotation(edit.getPageIndex(), objectNumber);
        if (annotation == null) {
            throw new IllegalStateException("No annotation " + objectNumber + " on page " + edit.getPageIndex());
        }
        return annotation;
    }
}
