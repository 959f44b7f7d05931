/*
 * Adapts a stored InstantComment to the NoteEditorItem interface so the note editor can display
 * it. Author, text and id come from the comment, while type, color and icon come from the root
 * annotation it hangs on. The creation date is formatted once at construction. The item is
 * read-only: setText and setSelected do nothing and every capability check returns false.
 */
package com.pspdfkit.internal.instant.annotations.comments.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.ContentAction;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;
import com.pspdfkit.internal.instant.annotations.comments.InstantComment;
import com.pspdfkit.internal.utilities.PreconditionsKt;

import java.text.DateFormat;
import java.util.EnumSet;
import java.util.Set;

/** Class representing comments on the back end. */
public class CommentItem implements NoteEditorItem {

    /**
     * Source of the author name, text, id and creation time; assigned once in the constructor.
     */
    @NonNull private final InstantComment comment;

    @NonNull private final Annotation rootAnnotation;

    /**
     * Formatted once from the comment's creation time, so getDate returns the same string on every
     * call.
     */
    @NonNull private final String date;

    /**
     * Kept as an EnumSet and changed in place by setContextualMenuItems; the field itself is never
     * reassigned.
     */
    @NonNull private final Set<ContentAction> contextualMenuItems = EnumSet.noneOf(ContentAction.class);

    public CommentItem(@NonNull InstantComment comment, @NonNull Annotation noteAnnotation) {
        PreconditionsKt.checkArgumentNotNull(comment, "comment");
        PreconditionsKt.checkArgumentNotNull(noteAnnotation, "rootAnnotation");
        this.comment = comment;
        this.rootAnnotation = noteAnnotation;
        // Uses the default locale with a medium date style and a short time style.
        date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(comment.getCreatedAt());
    }

    /**
     * Selection is ignored; the item keeps no selection state.
     */
    @Override
    public void setSelected(boolean selected) {}

    @NonNull
    @Override
    public AnnotationType getType() {
        return rootAnnotation.getType();
    }

    /** Not supported. */
    @Override
    public void setText(@Nullable String text) {}

    @NonNull
    @Override
    public Annotation getAnnotation() {
        return rootAnnotation;
    }

    @Override
    public void setContextualMenuItems(@NonNull Set<ContentAction> contextualMenuItems) {
        PreconditionsKt.checkArgumentNotNull((Object) contextualMenuItems, "contextualMenuItems");
        // Clearing and refilling copies the elements instead of keeping the argument, so later
        // changes to the caller's set do not reach this item.
        this.contextualMenuItems.clear();
        this.contextualMenuItems.addAll(contextualMenuItems);
    }

    @Override
    public Set<ContentAction> getContextualMenuItems() {
        // Returns a copy so callers cannot change the stored set; copying works even when it is
        // empty because the source is an EnumSet.
        return EnumSet.copyOf(contextualMenuItems);
    }

    /**
     * This check and every capability check below return false, so stored comments cannot be
     * edited, deleted, replied to, resolved, shared or locked from the editor.
     */
    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isDeletable() {
        return false;
    }

    @Override
    public boolean isReplyable() {
        return false;
    }

    @Override
    public boolean isResolvable() {
        return false;
    }

    @Override
    public boolean isShareable() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @NonNull
    @Override
    public int getColor() {
        return rootAnnotation.getColor();
    }

    @Nullable
    @Override
    public AnnotationReviewSummary getReviewSummary() {
        return null;
    }

    /** Derives a numeric id from the comment's identifier. */
    @Override
    public long getId() {
        // The identifier's hashCode() is an int widened to long, so the result lies in int range
        // and equal identifiers give equal ids.
        return comment.getId().hashCode();
    }

    @Nullable
    @Override
    public String getIconName() {
        // Only note annotations carry an icon name; any other root annotation type yields null.
        if (rootAnnotation instanceof NoteAnnotation) {
            return ((NoteAnnotation) rootAnnotation).getIconName();
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public String getAuthorName() {
        return comment.getAuthorName();
    }

    @NonNull
    @Override
    public String getDate() {
        return date;
    }

    @Nullable
    @Override
    public String getText() {
        return comment.getText();
    }

    public InstantComment getComment() {
        return comment;
    }
}
