// Stands in for the SDK's edit of a text block's text or style: the block's position before and after, and
// the block's change count after it.
package com.pspdfkit.undo.edit.contentediting

import com.pspdfkit.internal.undo.contentediting.ContentEditingSnapshot
import java.util.UUID

internal class ContentEditingNativeChangeEdit(
    pageIndex: Int,
    textBlockId: UUID,
    val before: ContentEditingSnapshot,
    val after: ContentEditingSnapshot,
    val changeInfo: Int,
) : ContentEditingEdit(pageIndex, textBlockId)
