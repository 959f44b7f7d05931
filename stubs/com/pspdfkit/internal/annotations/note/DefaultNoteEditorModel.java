// Stand-in for the SDK's note editor model: the annotation and its replies as cards; new replies saved as notes in reply.
package com.pspdfkit.internal.annotations.note;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.undo.annotations.EditListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.internal.annotations.note.adapter.item.AdapterNoteItem;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorModel;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorModelObserver;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorItem;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;

import io.reactivex.rxjava3.core.n_2;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The note editor's model for an annotation of the document: the annotation's own text as the first
 * card, then its replies (notes in reply to it on the same page); new replies are written to the
 * document as notes in reply to it when saved.
 */
public class DefaultNoteEditorModel implements NoteEditorModel {
    @NonNull
    private final Context context;
    @NonNull
    private final Annotation annotation;
    @NonNull
    private final AnnotationProvider annotationProvider;
    private final List<NoteEditorItem> items = new ArrayList<>();
    private final BehaviorSubject<List<NoteEditorItem>> changes = BehaviorSubject.create();
    @Nullable
    private NoteEditorModelObserver observer;
    @Nullable
    private NoteEditorItem selectedItem;
    @Nullable
    private NoteEditorItem focusedItem;
    @Nullable
    private String iconName;
    private List<Integer> selectedIndices = new ArrayList<>();
    private boolean dirty;
    private boolean saving;
    private boolean cancelled;

    public DefaultNoteEditorModel(@NonNull Context context, @NonNull Annotation annotation, @Nullable AnnotationToolVariant variant,
            @Nullable PdfConfiguration configuration, @Nullable AnnotationPreferencesManager preferencesManager,
            @NonNull AnnotationProvider annotationProvider, @Nullable EditListener undoHandler, @Nullable AnnotationConfigurationRegistry configurationRegistry) {
        this.context = context;
        this.annotation = annotation;
        this.annotationProvider = annotationProvider;
        this.iconName = annotation instanceof NoteAnnotation ? ((NoteAnnotation) annotation).getIconName() : null;
        items.add(new AdapterNoteItem(annotation, annotation.getContents(), !annotation.isLocked()));
        for (Annotation reply : annotationProvider.getAnnotations(annotation.getPageIndex())) {
            if (reply.getInReplyTo() == annotation) {
                items.add(new AdapterNoteItem(reply, reply.getContents(), !reply.isLocked()));
            }
        }
        selectedItem = items.get(0);
        notifyChanged();
    }

    private void notifyChanged() {
        changes.onNext(new ArrayList<>(items));
        if (observer != null) {
            observer.onModelChanged(this);
        }
    }

    @NonNull
    @Override
    public n_2 getChangeStream() { return n_2.of(changes); }

    /** Drops the replies not yet saved; the model is done with. */
    @Override
    public void clear() {
        cancelled = true;
        List<NoteEditorItem> unsaved = new ArrayList<>();
        for (NoteEditorItem item : items) {
            if (item.isNew()) unsaved.add(item);
        }
        items.removeAll(unsaved);
        if (observer != null) observer.onModelDetached(this);
    }

    /** Writes the edited texts, colour and icon to the annotations and adds each new reply with text. */
    @Override
    public void save() {
        saving = true;
        if (annotation instanceof NoteAnnotation && iconName != null) {
            ((NoteAnnotation) annotation).setIconName(iconName);
        }
        for (int i = 0; i < items.size(); i++) {
            AdapterNoteItem item = (AdapterNoteItem) items.get(i);
            if (!item.isNew()) {
                item.getAnnotation().setContents(item.getText());
                item.getAnnotation().setColor(item.getColor());
            } else if (item.getText() != null && !item.getText().trim().isEmpty()) {
                NoteAnnotation reply = new NoteAnnotation(annotation.getPageIndex(), annotation.getBoundingBox(), item.getText(), iconName);
                reply.setInReplyTo(annotation);
                annotationProvider.addAnnotationToPage(reply);
                items.set(i, new AdapterNoteItem(reply, reply.getContents(), true));
            }
        }
        dirty = false;
        saving = false;
        notifyChanged();
    }

    @Override
    public boolean isItemEditable(@NonNull NoteEditorItem item) { return !isReadOnly() && item.isEditable(); }

    @Override
    public void addItem(@NonNull NoteEditorItem item) {
        if (!items.contains(item)) {
            items.add(item);
            notifyChanged();
        }
    }

    @Override
    public void setNoteTitle(@Nullable String str) {
        iconName = str;
        dirty = true;
    }

    /** The presenter asks this to offer deleting the item: replies the user may edit can go. */
    @Override
    public boolean removeItem(@NonNull NoteEditorItem item) { return item != items.get(0) && isItemEditable(item); }

    @Override
    public void addObserver(NoteEditorModelObserver noteEditorModelObserver) { observer = noteEditorModelObserver; }

    @Override
    public void selectItem(@Nullable NoteEditorItem noteEditorItem) { selectedItem = noteEditorItem; }

    @Override
    public boolean isItemSelected(@NonNull NoteEditorItem item) { return item == selectedItem; }

    @Override
    public void setItemTitle(NoteEditorItem item, String title) {
        item.setText(title);
        dirty = true;
    }

    @Override
    public void setAdapterItemTitle(AdapterNoteItem item, String title) {
        if (item.getAnnotation() == annotation) setNoteTitle(title);
    }

    @Override
    public void setItemColor(AdapterNoteItem item, int toColor) {
        item.setColor(toColor);
        dirty = true;
    }

    @Override
    public void setItemState(AdapterNoteItem item, AnnotationStateChange changeState) {
        item.setStateChange(changeState);
        dirty = true;
    }

    @Override
    public void setItemText(@NonNull AdapterNoteItem item, @NonNull String newText) { setItemTitle(item, newText); }

    @Override
    public boolean isReadOnly() { return annotation.isLocked(); }

    /** The note icons the style box offers. */
    @Override
    public List<String> getTags() { return Arrays.asList(AnnotationPropertySupport.NOTE_ICONS); }

    /** The note's icon name. */
    @Override
    public String getNoteId() { return iconName; }

    /** The note's colour. */
    @Override
    public int getItemCount() { return annotation.getColor(); }

    @Nullable
    @Override
    public NoteEditorItem getSelectedItem() { return selectedItem; }

    @Override
    public boolean isEditing() { return !isReadOnly(); }

    @Nullable
    @Override
    public String getTitle() { return context.getString(AnnotationPropertySupport.getIconTextResId(iconName)); }

    /** The annotation's object number in the document; null until it is in the document. */
    @Override
    public String getAnnotationId() { return annotation.getObjectNumber() < 0 ? null : String.valueOf(annotation.getObjectNumber()); }

    @Override
    public boolean isDirty() { return dirty; }

    @Override
    public boolean isCancelled() { return cancelled; }

    /** A new reply to write, the card that gets the focus; it is saved with the others. */
    @Nullable
    @Override
    public NoteEditorItem getFocusedItem() {
        focusedItem = new AdapterNoteItem(null, "", true);
        items.add(focusedItem);
        return focusedItem;
    }

    @Override
    public boolean isSaving() { return saving; }

    /** Whether replies can be added: the annotation is still in the document and may be changed. */
    @Override
    public boolean isValid() { return !isReadOnly() && !isDeleted(); }

    @Override
    public boolean isDeleted() { return !annotationProvider.getAnnotations(annotation.getPageIndex()).contains(annotation); }

    @Override
    public boolean hasUnsavedChanges() {
        if (dirty) return true;
        for (NoteEditorItem item : items) {
            if (item.isNew()) return true;
        }
        return false;
    }

    /** The replies written in the editor: they stand in place of the unsaved ones held so far. */
    @Override
    public void setItems(@NonNull List<NoteEditorItem> newItems) {
        List<NoteEditorItem> unsaved = new ArrayList<>();
        for (NoteEditorItem item : items) {
            if (item.isNew()) unsaved.add(item);
        }
        items.removeAll(unsaved);
        items.addAll(newItems);
        notifyChanged();
    }

    @Override
    public void setSelectedIndex(int index) { selectedIndices = Collections.singletonList(index); }

    @NonNull
    @Override
    public List<Integer> getSelectedIndices() { return selectedIndices; }
}
