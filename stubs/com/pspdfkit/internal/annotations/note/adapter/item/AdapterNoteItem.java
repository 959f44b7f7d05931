// Stand-in for the SDK's note editor card: one annotation's text, colour and state, or a reply being written.
package com.pspdfkit.internal.annotations.note.adapter.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContentView.ContentAction;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * A card of the note editor for one annotation (the note or a reply), or for a reply being written
 * (no annotation yet).
 */
public class AdapterNoteItem implements NoteEditorItem {
    @Nullable
    private final Annotation annotation;
    @Nullable
    private String text;
    private int color;
    private boolean expanded;
    private final boolean editable;
    @Nullable
    private AnnotationStateChange stateChange;
    private Set<ContentAction> actions = Collections.emptySet();

    public AdapterNoteItem(@Nullable Annotation annotation, @Nullable String text, boolean editable) {
        this.annotation = annotation;
        this.text = text;
        this.editable = editable;
        this.color = annotation != null ? annotation.getColor() : 0;
    }

    @Nullable
    @Override
    public Annotation getAnnotation() { return annotation; }

    @NonNull
    @Override
    public AnnotationType getType() { return annotation != null ? annotation.getType() : AnnotationType.NOTE; }

    @Nullable
    @Override
    public String getText() { return text; }

    @Override
    public void setText(@Nullable String text) { this.text = text; }

    @Override
    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    @Nullable
    public AnnotationStateChange getStateChange() { return stateChange; }

    public void setStateChange(@Nullable AnnotationStateChange stateChange) { this.stateChange = stateChange; }

    @Override
    public boolean isExpanded() { return expanded; }

    @Override
    public void setExpanded(boolean expanded) { this.expanded = expanded; }

    @Override
    public boolean isEditable() { return editable; }

    @Override
    public boolean isNew() { return annotation == null; }

    @Override
    public void setContextualMenuItems(@NonNull Set<ContentAction> contextualMenuItems) {
        this.actions = contextualMenuItems.isEmpty() ? Collections.emptySet() : EnumSet.copyOf(contextualMenuItems);
    }

    @NonNull
    @Override
    public Set<ContentAction> getContextualMenuItems() { return actions; }

    /** The editor marks no card as selected. */
    @Override
    public void setSelected(boolean selected) {}

    @Override
    public boolean isDeletable() { return editable && annotation != null; }

    @Override
    public boolean isReplyable() { return annotation != null; }

    @Override
    public boolean isResolvable() { return editable && annotation != null; }

    @Override
    public boolean isShareable() { return text != null && !text.isEmpty(); }

    @Override
    public boolean isLocked() { return annotation != null && annotation.isLocked(); }

    /** The annotations of this build record no reviews. */
    @Nullable
    @Override
    public AnnotationReviewSummary getReviewSummary() { return null; }

    @Override
    public long getId() { return annotation != null ? annotation.getObjectNumber() : -1; }

    @Nullable
    @Override
    public String getIconName() { return annotation instanceof NoteAnnotation ? ((NoteAnnotation) annotation).getIconName() : null; }

    /** The annotations of this build record no author. */
    @NonNull
    @Override
    public String getAuthorName() { return ""; }

    /** The annotations of this build record no dates. */
    @NonNull
    @Override
    public String getDate() { return ""; }
}
