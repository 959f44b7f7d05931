// Stands in for the SDK's edit of a text block's line spacing: old (null where none was set) and new.
package com.pspdfkit.undo.edit.contentediting

import java.util.UUID

class ContentEditingTextBlockLineSpacingEdit(pageIndex: Int, textBlockId: UUID, val oldLineSpacing: Float?, val newLineSpacing: Float) :
    ContentEditingEdit(pageIndex, textBlockId)
