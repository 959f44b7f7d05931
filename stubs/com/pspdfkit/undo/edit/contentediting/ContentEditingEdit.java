// Stands in for the SDK's base of content-editing edits: the page and the text block edited.
package com.pspdfkit.undo.edit.contentediting;

import com.pspdfkit.undo.edit.Edit;
import java.util.UUID;

public abstract class ContentEditingEdit extends Edit {
    private final int pageIndex;
    private final UUID textBlockId;

    protected ContentEditingEdit(int pageIndex, UUID textBlockId) {
        this.pageIndex = pageIndex;
        this.textBlockId = textBlockId;
    }

    public int getPageIndex() { return pageIndex; }

    public UUID getTextBlockId() { return textBlockId; }
}
