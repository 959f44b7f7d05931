/*
 * Represents a note that is still being written, before it is stored, as a NoteEditorItem. Its
 * icon name, author and id come from the constructor and are returned unchanged. The text stays
 * mutable through setText. Type and color are read live from the root annotation. The date is not
 * stored but formatted from the current time on every request. The capability flags allow editing,
 * replying and sharing but not deleting, resolving or locking.
 */
package com.pspdfkit.internal.instant.annotations.comments.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.ContentAction;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;
import com.pspdfkit.internal.utilities.PreconditionsKt;

import java.text.DateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

/**
 * Class representing comments that are not yet stored on the backend.
 */
public class DraftNoteItem implements NoteEditorItem {

    /**
     * Null until setText is called; besides the menu set, this is the only state that changes
     * after construction.
     */
    private String text;

    @NonNull private final String iconName;

    @NonNull private final Annotation rootAnnotation;

    @NonNull private final String authorName;

    /**
     * Caller-supplied and returned as is by getId; nothing here checks it for uniqueness.
     */
    private final long id;

    /**
     * Created empty in the constructor and filled only through setContextualMenuItems.
     */
    @NonNull private final Set<ContentAction> contextualMenuItems;

    public DraftNoteItem(@NonNull String iconName, @NonNull Annotation rootAnnotation, @NonNull String authorName, long id) {
        PreconditionsKt.checkArgumentNotNull((Object) iconName, "iconName");
        PreconditionsKt.checkArgumentNotNull(rootAnnotation, "rootAnnotation");
        PreconditionsKt.checkArgumentNotNull((Object) authorName, "authorName");
        this.iconName = iconName;
        this.rootAnnotation = rootAnnotation;
        this.authorName = authorName;
        this.id = id;
        this.contextualMenuItems = EnumSet.noneOf(ContentAction.class);
    }

    @Override
    public void setSelected(boolean selected) {

    }

    @NonNull
    @Override
    public AnnotationType getType() {
        return rootAnnotation.getType();
    }

    @Nullable
    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
    }

    @NonNull
    @Override
    public Annotation getAnnotation() {
        return rootAnnotation;
    }

    @Override
    public void setContextualMenuItems(@NonNull Set<ContentAction> contextualMenuItems) {
        // Replaces the contents in place, so the EnumSet instance is kept and later changes to the
        // argument are not seen.
        this.contextualMenuItems.clear();
        this.contextualMenuItems.addAll(contextualMenuItems);
    }

    @Override
    public Set<ContentAction> getContextualMenuItems() {
        // Returns a copy so callers cannot modify the item's menu set; an empty set copies fine
        // because the source is an EnumSet.
        return EnumSet.copyOf(contextualMenuItems);
    }

    /**
     * A draft can be edited, replied to and shared, but it cannot be deleted, resolved or locked.
     */
    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public boolean isDeletable() {
        return false;
    }

    @Override
    public boolean isReplyable() {
        return true;
    }

    @Override
    public boolean isResolvable() {
        return false;
    }

    @Override
    public boolean isShareable() {
        return true;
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

    @Override
    public long getId() {
        return id;
    }

    @NonNull
    @Override
    public String getIconName() {
        return iconName;
    }

    @NonNull
    @Override
    public String getAuthorName() {
        return authorName;
    }

    @NonNull
    @Override
    public String getDate() {
        // Formats the current time on each call with the default locale, a medium date and a short
        // time, so the string advances as time passes.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date());
    }
}
