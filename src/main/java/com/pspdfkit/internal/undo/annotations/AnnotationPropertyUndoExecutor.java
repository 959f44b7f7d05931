/*
 * Undoes and redoes a single annotation property change by writing the edit's old or new value
 * back into the annotation's internal property store. After each write, the fragment is notified
 * so the change can be shown. canUndo and canRedo only check that the inherited getAnnotation can
 * resolve the edit's annotation; they do not compare the stored values. Any failure during a write
 * is rethrown as the matching failed-edit exception, with the original exception as its cause.
 */
package com.pspdfkit.internal.undo.annotations;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.AnnotationHelper;
import com.pspdfkit.internal.undo.BaseUndoExecutor;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.undo.edit.annotations.AnnotationPropertyEdit;
import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;

/**
 * {@link UndoExecutor} for {@link AnnotationPropertyEdit}.
 */
public class AnnotationPropertyUndoExecutor extends AnnotationUndoExecutor<AnnotationPropertyEdit> {

    /**
     * Notified after every property write made by undo or redo.
     */
    @NonNull private final PdfFragment pdfFragment;

    /**
     * The helper, the local id mapping and the optional listener are passed straight to the
     * superclass; only the fragment is kept here.
     */
    public AnnotationPropertyUndoExecutor(@NonNull final AnnotationHelper annotationHelper,
            @NonNull final SparseIntArray localIdMapping,
            @NonNull final PdfFragment fragment,
            @Nullable final BaseUndoExecutor.UndoExecutorListener<? super AnnotationPropertyEdit> UndoExecutorListener) {
        super(annotationHelper, localIdMapping, AnnotationPropertyEdit.class, UndoExecutorListener);
        this.pdfFragment = fragment;
    }

    /**
     * Any exception from getAnnotation, such as a missing page or an annotation on a different
     * page, makes undo unavailable.
     */
    @Override
    public boolean canUndo(@NonNull final AnnotationPropertyEdit undoEdit) {
        try {
            getAnnotation(undoEdit);
            return true;
        } catch (final Exception e) {
            // Couldn't get page or annotation page different.
        }
        return false;
    }

    /**
     * Restores the old value; exceptions from the property write or the fragment notification both
     * become UndoEditFailedException.
     */
    @Override
    public void performUndo(@NonNull final AnnotationPropertyEdit undoEdit) throws UndoEditFailedException {
        try {
            setProperty(getAnnotation(undoEdit), undoEdit.getPropertyKey(), undoEdit.getOldValue());
        } catch (final Exception e) {
            throw new UndoEditFailedException("Could not perform undo operation.", e);
        }
    }

    /**
     * The write happens before the notification, so the fragment is told about the annotation only
     * once it already holds the new value.
     */
    private void setProperty(@NonNull final Annotation annotation, int property, Object value) {
        annotation.getInternal().getProperties().setProperty(property, value);
        // Inform fragment that this annotation's properties have been changed.
        pdfFragment.notifyAnnotationHasChanged(annotation);
    }

    /**
     * Uses the same resolvability check as canUndo, so undo and redo are available under the same
     * conditions.
     */
    @Override
    public boolean canRedo(@NonNull final AnnotationPropertyEdit redoEdit) {
        try {
            getAnnotation(redoEdit);
            return true;
        } catch (final Exception e) {
            // Could not get page or annotation page is different.
        }
        return false;
    }

    /**
     * Reapplies the edit's new value through the same write-and-notify path as undo.
     */
    @Override
    public void performRedo(@NonNull final AnnotationPropertyEdit redoEdit) throws RedoEditFailedException {
        try {
            setProperty(getAnnotation(redoEdit), redoEdit.getPropertyKey(), redoEdit.getNewValue());
        } catch (final Exception e) {
            throw new RedoEditFailedException("Could not perform redo operation.", e);
        }
    }
}
