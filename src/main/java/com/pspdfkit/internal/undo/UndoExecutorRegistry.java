package com.pspdfkit.internal.undo;

import androidx.annotation.NonNull;

import com.pspdfkit.undo.edit.Edit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * Provides mapping of {@link Edit} sub-classes to {@link UndoExecutor}s.
 */
public class UndoExecutorRegistry {

    /**
     * Keyed by the exact class from getEditClass, so registering a second executor for the same
     * class replaces the first.
     */
    @NonNull private final HashMap<Class<? extends Edit>, UndoExecutor> executors = new HashMap<>();

    /**
     * Register an {@link UndoExecutor} for the {@link #getExecutor(Edit)}. Overrides existing
     * executors for the same {@link Edit} class.
     */
    public <T extends Edit> void register(@NonNull final UndoExecutor<T> executor) {
        executors.put(executor.getEditClass(), executor);
    }

    /**
     * <p>
     * Get an {@link UndoExecutor} for the specified {@link Edit} class. If no executor has been
     * registered for specified {@code editClass}, a registered executor for one of its super-classes
     * that also handles sub-classes is returned, an {@link IllegalArgumentException}
     * is thrown in all other cases.
     * </p><p>
     * The {@link UndoExecutor} must have been registered using {@link #register(UndoExecutor)}.
     * </p>
     * @throws IllegalArgumentException If no executor for specified {@code editClass} exists.
     */
    @SuppressWarnings("unchecked cast")
    @NonNull
    public <T extends Edit> UndoExecutor<T> getExecutor(@NonNull final Class<? extends T> editClass) {
        // An exact match always takes precedence over any executor that also handles subclasses.
        if (executors.containsKey(editClass)) {
            return executors.get(editClass);
        }
        // HashMap iteration order is unspecified. If several registered supertypes handle the
        // class, which one is returned is not defined.
        Iterator<Entry<Class<? extends Edit>, UndoExecutor>> entries = executors.entrySet().iterator();
        while (entries.hasNext()) {
            Entry<Class<? extends Edit>, UndoExecutor> next = entries.next();
            UndoExecutor value = next.getValue();
            // A supertype match alone is not enough; the executor must also opt in through
            // handlesClass.
            if (next.getKey().isAssignableFrom(editClass) &&  value.handlesClass(editClass)) {
                return value;
            }
        }

        throw new IllegalArgumentException("Unregistered Edit class " + editClass.getName() + " requests UndoExecutor.");
    }

    /**
     * <p>
     * Get an {@link UndoExecutor} for the sub-class of {@link Edit} that the
     * specified {@code edit} is. If no executor has been registered for specified {@code edit},
     * a registered executor for one of its super-classes that also handles sub-classes is returned,
     * an {@link IllegalArgumentException} is thrown in all other cases.
     * </p>
     * <p>
     * The {@link UndoExecutor} must have been registered using {@link #register(UndoExecutor)}.
     * </p>
     * @throws IllegalArgumentException If no executor for specified {@code edit} exists.
     */
    @SuppressWarnings("unchecked cast")
    @NonNull
    public <T extends Edit> UndoExecutor<? super T> getExecutor(@NonNull final T edit) {
        // Looks the executor up by the edit's runtime class, not its static type.
        return (UndoExecutor<? super T>) getExecutor(edit.getClass());
    }

}
