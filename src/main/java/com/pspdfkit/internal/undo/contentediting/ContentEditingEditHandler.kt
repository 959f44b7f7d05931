/*
 * Base for content-editing undo executors: it forwards the edit class and listener to
 * BaseUndoExecutor and allows undo and redo for any edit.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.undo.BaseUndoExecutor
import com.pspdfkit.undo.edit.contentediting.ContentEditingEdit

internal abstract class ContentEditingEditHandler<T : ContentEditingEdit>(
    editClass: Class<T>,
    listener: BaseUndoExecutor.UndoExecutorListener<in T>,
) : BaseUndoExecutor<T>(editClass, listener) {

    /**
     * Subclasses rely on this: no edit state is checked before undo or redo.
     */
    override fun canUndo(edit: T): Boolean = true

    override fun canRedo(edit: T): Boolean = true
}
