// Stand-in for the SDK's note editor card contract.
package com.pspdfkit.internal.annotations.note.mvp.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.ContentAction;

import java.util.Set;

/**
 * One card of the note editor: the note itself or one of its replies.
 */
public interface NoteEditorItem {
    @NonNull
    AnnotationType getType();

    @Nullable
    String getText();

    void setText(@Nullable String text);

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** Whether the user may change the text. */
    boolean isEditable();

    /** Whether the card is a reply not yet saved. */
    boolean isNew();

    void setContextualMenuItems(@NonNull Set<ContentAction> contextualMenuItems);

    @NonNull
    Set<ContentAction> getContextualMenuItems();
}
