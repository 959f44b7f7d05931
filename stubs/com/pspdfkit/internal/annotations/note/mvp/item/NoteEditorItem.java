// Stand-in for the SDK's note editor card contract.
package com.pspdfkit.internal.annotations.note.mvp.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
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

    /** Whether the card shows its details (review status); cards that cannot expand stay collapsed. */
    default boolean isExpanded() { return false; }

    default void setExpanded(boolean expanded) {}

    /** Whether the user may change the text. */
    boolean isEditable();

    /** Whether the card is a reply not yet saved. */
    default boolean isNew() { return false; }

    void setContextualMenuItems(@NonNull Set<ContentAction> contextualMenuItems);

    @NonNull
    Set<ContentAction> getContextualMenuItems();

    void setSelected(boolean selected);

    /** The annotation the card belongs to; null for a reply not yet saved. */
    @Nullable
    Annotation getAnnotation();

    boolean isDeletable();

    boolean isReplyable();

    boolean isResolvable();

    boolean isShareable();

    boolean isLocked();

    int getColor();

    @Nullable
    AnnotationReviewSummary getReviewSummary();

    long getId();

    @Nullable
    String getIconName();

    @NonNull
    String getAuthorName();

    /** When the card's text was written, formatted for display. */
    @NonNull
    String getDate();

    /** The card holders' names for the same facts. */
    default boolean isContentEnabled() { return isEditable(); }

    /**
     * Whether the card is the implicit new-item box, which asks the presenter for a reply card when it
     * takes the focus; the editor's cards here are the note and its replies (the view's "Add reply"
     * box plays that part), so none is.
     */
    default boolean isNewItem() { return false; }

    @NonNull
    default String getCreatedDate() { return getDate(); }

    @Nullable
    default String getContentText() { return getText(); }

    @NonNull
    default Set<ContentAction> getOptions() { return getContextualMenuItems(); }

    /** Whether the card edits with explicit save and cancel buttons rather than as it is typed. */
    default boolean isExplicitEditing() { return false; }

    default boolean isStatusDetailsVisible() { return isExpanded(); }
}
