package com.pspdfkit.internal.undo;

import androidx.annotation.NonNull;

import com.pspdfkit.undo.edit.CompoundEdit;
import com.pspdfkit.undo.edit.Edit;
import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;

/**
 * {@link UndoExecutor} for {@link CompoundEdit}s. Will redirect each operation to the correct
 * {@link UndoExecutor}s for each of the inner edits of the compound edit.
 */
public class CompoundUndoExecutor extends BaseUndoExecutor<CompoundEdit> {

    /**
     * Used to obtain {@link UndoExecutor}s for each of the inner edit of the compound.
     */
    @NonNull private final UndoExecutorRegistry registry;

    /**
     * Creates a new compound undo executor.
     */
    public CompoundUndoExecutor(@NonNull final UndoExecutorRegistry registry) {
        super(CompoundEdit.class);
        this.registry = registry;
    }

    @Override
    public boolean canUndo(@NonNull final CompoundEdit undoEdit) {
        // An empty compound has nothing to undo, so it reports false.
        if (undoEdit.getEdits().isEmpty()) {
            return false;
        }

        // Only the first inner edit is checked, because the last one undone in performUndo is the
        // first in the list. The others are not checked.
        final Edit firstEdit = undoEdit.getEdits().get(0);
        final UndoExecutor<? super Edit> executor = registry.getExecutor(firstEdit);
        return executor != null && executor.canUndo(firstEdit);
    }

    @Override
    public void performUndo(@NonNull final CompoundEdit undoEdit) throws UndoEditFailedException {
        // Undo contained edits in reverse order.
        for (int i = undoEdit.getEdits().size() - 1; i >= 0; i--) {
            final Edit innerEdit = undoEdit.getEdits().get(i);
            registry.getExecutor(innerEdit).undo(innerEdit);
        }
    }

    @Override
    public boolean canRedo(@NonNull final CompoundEdit redoEdit) {
        if (redoEdit.getEdits().isEmpty()) {
            return false;
        }

        // Redo runs in list order, so the last inner edit is the one checked here.
        final Edit lastEdit = redoEdit.getEdits().get(redoEdit.getEdits().size() - 1);
        final UndoExecutor<? super Edit> executor = registry.getExecutor(lastEdit);
        return executor != null && executor.canRedo(lastEdit);
    }

    @Override
    public void performRedo(@NonNull final CompoundEdit redoEdit) throws RedoEditFailedException {
        // Redo contained edits.
        for (final Edit innerEdit : redoEdit.getEdits()) {
            // getExecutor throws IllegalArgumentException for an unregistered inner edit class, so
            // a compound with an unknown edit fails partway through.
            registry.getExecutor(innerEdit).redo(innerEdit);
        }
    }
}
