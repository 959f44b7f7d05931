// Stands in for the SDK's edit of a text block's alignment: old and new.
package com.pspdfkit.undo.edit.contentediting

import com.pspdfkit.internal.contentediting.models.TextAlignment
import java.util.UUID

class ContentEditingTextBlockAlignmentEdit(pageIndex: Int, textBlockId: UUID, val oldAlignment: TextAlignment, val newAlignment: TextAlignment) :
    ContentEditingEdit(pageIndex, textBlockId)
