package com.pspdfkit.internal.undo;

import androidx.annotation.NonNull;

import com.pspdfkit.undo.edit.Edit;
import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;

/**
 * <p>
 * Implementors of this interface can apply an undo and redo operation.
 * </p>
 * <p>
 * {@link BaseUndoExecutor} is a convenient base class for concrete implementations.
 * </p>
 *
 * @param <E> The class of Edit class this executor can handle.
 */
public interface UndoExecutor<E extends Edit> {

    /**
     * @return true if the action can be undone in its current state, false otherwise.
     */
    boolean canUndo(@NonNull final E undoEdit);

    /**
     * Executes the undo operation defined by {@link BaseUndoExecutor#performUndo(Edit)}.
     */
    void undo(@NonNull final E undoEdit) throws UndoEditFailedException;

    /**
     * @return true if the action can be redone in its current state, false otherwise.
     */
    boolean canRedo(@NonNull final E redoEdit);

    /**
     * Executes the redo operation defined by {@link BaseUndoExecutor#performRedo(Edit)}.
     */
    void redo(@NonNull final E redoEdit) throws RedoEditFailedException;

    /**
     * @return The class of Edit class this executor can handle.
     */
    @NonNull
    Class<? extends Edit> getEditClass();

    /**
     * @return true if your custom {@link UndoExecutor} can handle both: the class specified
     * in {@link #getEditClass()} and the subclasses of this class, returns false by default.
     */
    default <T extends E> boolean handlesClass(@NonNull final Class<T> editClass) {
        // With false, the registry only returns this executor for an exact match on its edit
        // class, never for a subclass.
        return false;
    }
}
