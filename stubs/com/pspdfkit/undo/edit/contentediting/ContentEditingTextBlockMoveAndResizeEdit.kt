// Stands in for the SDK's edit of a text block's place and size: before and after (null where unchanged).
package com.pspdfkit.undo.edit.contentediting

import com.pspdfkit.internal.contentediting.models.AnchorPoint
import com.pspdfkit.utils.Size
import java.util.UUID

class ContentEditingTextBlockMoveAndResizeEdit(
    pageIndex: Int,
    textBlockId: UUID,
    private val oldAnchor: AnchorPoint?,
    private val newAnchor: AnchorPoint?,
    private val oldSize: Size?,
    private val newSize: Size?,
) : ContentEditingEdit(pageIndex, textBlockId) {
    fun getAnchor(isUndo: Boolean): AnchorPoint? = if (isUndo) oldAnchor else newAnchor

    fun getSize(isUndo: Boolean): Size? = if (isUndo) oldSize else newSize
}
