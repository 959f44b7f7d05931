/*
 * Undoes and redoes a change in an annotation's stacking position on a page by calling the
 * helper's moveAnnotation with the edit's two z-indexes. Undo passes the new index, then the old
 * one; redo passes them in the opposite order. canUndo and canRedo run the same check: the
 * annotation must resolve, must be in the page's current annotation list, and the list must be
 * longer than both indexes. Errors raised while moving are rethrown as the matching failed-edit
 * exception.
 */
package com.pspdfkit.internal.undo.annotations;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.AnnotationHelper;
import com.pspdfkit.internal.undo.BaseUndoExecutor;
import com.pspdfkit.undo.edit.annotations.AnnotationZIndexEdit;
import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;

import java.util.List;

/**
 * {@link UndoExecutor} for {@link AnnotationZIndexEdit}s.
 */
public class AnnotationZIndexUndoExecutor extends AnnotationUndoExecutor<AnnotationZIndexEdit> {

    /**
     * No extra state is kept; the helper, the mapping and the listener go to the superclass.
     */
    public AnnotationZIndexUndoExecutor(@NonNull final AnnotationHelper annotationHelper,
            @NonNull final SparseIntArray localIdMapping,
            @Nullable final BaseUndoExecutor.UndoExecutorListener<? super AnnotationZIndexEdit> UndoExecutorListener) {
        super(annotationHelper, localIdMapping, AnnotationZIndexEdit.class, UndoExecutorListener);
    }

    /**
     * Both indexes are bounded, because each one is used as a position in either undo or redo. For
     * example, with 3 annotations on the page, old 0 and new 2 give max 2 and 3 > 2 passes; new 3
     * gives 3 > 3 and fails.
     */
    @Override
    public boolean canUndo(@NonNull final AnnotationZIndexEdit undoEdit) {
        try {
            // Exceptions from the page lookup or from getAnnotation are caught below and make
            // canUndo return false.
            final List<Annotation> annotations = annotationHelper.getAnnotations(undoEdit.getPageIndex());
            return annotations.contains(getAnnotation(undoEdit)) &&
                    annotations.size() > Math.max(undoEdit.getOldZIndex(), undoEdit.getNewZIndex());
        } catch (final Exception e) {
            // Could not get page or annotation page is different or z-indexes too large.
            return false;
        }
    }

    /**
     * The call passes only the page and the two indexes, not the annotation, so it depends on the
     * stack order still matching the edit.
     */
    @Override
    public void performUndo(@NonNull final AnnotationZIndexEdit undoEdit) throws UndoEditFailedException {
        try {
            annotationHelper.moveAnnotation(undoEdit.getPageIndex(), undoEdit.getNewZIndex(), undoEdit.getOldZIndex());
        } catch (final Exception e) {
            throw new UndoEditFailedException("Could not perform undo action on z-index change.");
        }
    }

    /**
     * Same check as canUndo, since redo uses the same two positions.
     */
    @Override
    public boolean canRedo(@NonNull final AnnotationZIndexEdit redoEdit) {
        try {
            final List<Annotation> annotations = annotationHelper.getAnnotations(redoEdit.getPageIndex());
            return annotations.contains(getAnnotation(redoEdit)) &&
                    annotations.size() > Math.max(redoEdit.getOldZIndex(), redoEdit.getNewZIndex());
        } catch (final Exception e) {
            // Could not get page or annotation page is different or z-indexes too large.
            return false;
        }
    }

    /**
     * Applies the indexes in the original order, old then new, replaying the change.
     */
    @Override
    public void performRedo(@NonNull final AnnotationZIndexEdit redoEdit) throws RedoEditFailedException {
        try {
            annotationHelper.moveAnnotation(redoEdit.getPageIndex(), redoEdit.getOldZIndex(), redoEdit.getNewZIndex());
        } catch (final Exception e) {
            throw new RedoEditFailedException("Could not perform redo action on z-index change.", e);
        }
    }
}
