package com.pspdfkit.internal.undo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.rxjava3.internal.functions.Functions;

import com.pspdfkit.internal.utilities.PreconditionsKt;
import com.pspdfkit.undo.edit.Edit;
import com.pspdfkit.undo.exceptions.RedoEditFailedException;
import com.pspdfkit.undo.exceptions.UndoEditFailedException;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Base class for easier UndoExecutor implementations.
 *
 * @param <T> The class of Edit class this executor can handle.
 */
public abstract class BaseUndoExecutor<T extends Edit> implements UndoExecutor<T> {

    /**
     * Listener class that can be registered for receiving updates for every undo operation executed.
     */
    public interface UndoExecutorListener<T extends Edit> {

        /**
         * Called whenever an undo edit was executed.
         */
        void onExecuted(@NonNull BaseUndoExecutor<? extends T> executor, @NonNull T undoEdit);
    }

    private final String logTag = "PSPDF.BaseUndoExecutor";

    /** Edit class this executor can undo and redo. */
    private final Class<T> editClass;

    /**
     * May be null, in which case notifyListener does nothing.
     */
    private final @Nullable UndoExecutorListener<? super T> listener;

    public BaseUndoExecutor(@NonNull final Class<T> editClass) {
        this(editClass, null);
    }

    public BaseUndoExecutor(@NonNull final Class<T> editClass, @Nullable final UndoExecutorListener<? super T> undoExecutorListener) {
        // Rejects a null edit class up front, because getEditClass is used as the registry key.
        PreconditionsKt.checkArgumentNotNull(editClass, "editClass");
        this.editClass = editClass;
        this.listener = undoExecutorListener;
    }

    /**
     * Executes the undo operation defined by {@link #performUndo(Edit undoEdit)}.
     * Notifies the optional {@link UndoExecutorListener} if it is not {@code null}.
     */
    @Override
    public final void undo(@NonNull final T undoEdit) throws UndoEditFailedException {
        // The listener is told only after performUndo returns; if it throws, the exception
        // propagates and no notification is sent.
        performUndo(undoEdit);

        notifyListener(undoEdit);
    }

    /**
     * Executes the redo operation defined by {@link #performRedo(Edit)}.
     * Notifies the optional {@link UndoExecutorListener} if it is not {@code null}.
     */
    @Override
    public final void redo(@NonNull final T redoEdit) throws RedoEditFailedException {
        performRedo(redoEdit);

        notifyListener(redoEdit);
    }

    /**
     * <p>
     * This method provides the actual implementation of the undo operation for the given edit {@link T}.
     * </p>
     *
     * @param undoEdit The edit that should be undone.
     * @throws UndoEditFailedException in case an error occurs while performing the intended operation.
     */
    public abstract void performUndo(@NonNull final T undoEdit) throws UndoEditFailedException;

    /**
     * <p>
     * This method provides the actual implementation of the redo operation for the given edit {@link T}.
     * </p>
     *
     * @param redoEdit The edit that should be redone.
     * @throws RedoEditFailedException in case an error occurs while performing the intended operation.
     */
    public abstract void performRedo(@NonNull final T redoEdit) throws RedoEditFailedException;

    private void notifyListener(T edit) {
        // Copied to a local so that the null check and the subscription use the same reference.
        UndoExecutorListener<? super T> listener = this.listener;
        if (listener == null) {
            return;
        }
        // The listener runs synchronously on the calling thread, so onExecuted is called in order
        // before undo or redo returns. Any exception it throws is logged, not
        // passed to the caller.
        Flowable.just(listener).subscribe(undoExecutorListener -> {
            try {
                undoExecutorListener.onExecuted(this, edit);
            } catch (Exception e) {
                PdfLog.e(logTag, e, "UndoExecutorListener listener threw unexpected exception");
            }
        }, Functions.ON_ERROR_MISSING);
    }

    @NonNull
    @Override
    public final Class<T> getEditClass() {
        return editClass;
    }
}
