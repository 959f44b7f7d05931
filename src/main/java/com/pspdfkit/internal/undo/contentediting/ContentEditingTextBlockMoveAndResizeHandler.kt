/*
 * Replays a recorded text block move or resize for undo and redo, where the isUndo flag picks
 * which anchor and size the edit supplies. It looks up the block by page and id, then updates it
 * through the matching page handler when one exists. Otherwise it writes the anchor and a scaled
 * state straight onto the block model. Any Exception raised on the way is rethrown as
 * UndoEditFailedException naming the undo or redo direction.
 */
package com.pspdfkit.internal.undo.contentediting

import com.pspdfkit.internal.specialMode.handler.TextBlockSpecialModeHandler
import com.pspdfkit.internal.undo.BaseUndoExecutor
import com.pspdfkit.undo.edit.contentediting.ContentEditingTextBlockMoveAndResizeEdit
import com.pspdfkit.undo.exceptions.UndoEditFailedException

internal class ContentEditingTextBlockMoveAndResizeHandler(
    private val handler: TextBlockSpecialModeHandler,
    listener: BaseUndoExecutor.UndoExecutorListener<in ContentEditingTextBlockMoveAndResizeEdit>,
) : ContentEditingEditHandler<ContentEditingTextBlockMoveAndResizeEdit>(
    ContentEditingTextBlockMoveAndResizeEdit::class.java,
    listener,
) {

    override fun performRedo(edit: ContentEditingTextBlockMoveAndResizeEdit) = applyEdit(edit, false)

    override fun performUndo(edit: ContentEditingTextBlockMoveAndResizeEdit) = applyEdit(edit, true)

    private fun applyEdit(edit: ContentEditingTextBlockMoveAndResizeEdit, isUndo: Boolean) {
        try {
            // If the block is not found, the method returns quietly and the step counts as done,
            // not failed.
            val textBlock = handler.findTextBlock(edit.pageIndex, edit.textBlockId) ?: return
            val pageHandler = handler.pageHandlers.find { it.pageIndex == edit.pageIndex }
            if (pageHandler != null) {
                pageHandler.updateTextBlock(textBlock, edit.getAnchor(isUndo)?.point, edit.getSize(isUndo))
                pageHandler.textBlockId = textBlock.id
            } else {
                // No page handler for this page, so the text block model is updated directly.
                edit.getAnchor(isUndo)?.let { textBlock.anchor = it }
                edit.getSize(isUndo)
                    ?.let {
                        // The recorded size goes through createScaledState, and only the state of
                        // its result is applied to the block.
                        val newState = handler.createScaledState(textBlock, it).state
                        textBlock.applyState(newState, null)
                    }
            }
        } catch (e: Exception) {
            throw UndoEditFailedException("Content Editing ${if (isUndo) "undo" else "redo"} operation failed", e)
        }
    }
}
