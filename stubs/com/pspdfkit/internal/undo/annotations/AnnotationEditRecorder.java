// Stand-in for the SDK's recorder of a selection's edits: between start and stop every property change
// of the annotations is collected; stop hands them to the edit listener as one edit.
package com.pspdfkit.internal.undo.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.undo.edit.CompoundEdit;
import com.pspdfkit.undo.edit.Edit;
import com.pspdfkit.undo.edit.annotations.AnnotationPropertyEdit;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationEditRecorder {
    private final List<Annotation> annotations;
    private final EditListener listener;
    private final List<Edit> edits = new ArrayList<>();
    private boolean recording;

    private AnnotationEditRecorder(List<Annotation> annotations, EditListener listener) {
        this.annotations = new ArrayList<>(annotations);
        this.listener = listener;
    }

    public static AnnotationEditRecorder create(List<Annotation> annotations, EditListener listener) {
        return new AnnotationEditRecorder(annotations, listener);
    }

    public void start() {
        if (recording) return;
        recording = true;
        edits.clear();
        for (Annotation annotation : annotations) {
            annotation.getInternal().setPropertyChangeListener((a, key, newValue, oldValue) ->
                    edits.add(new AnnotationPropertyEdit(a.getPageIndex(), a.getObjectNumber(), key, oldValue, newValue)));
        }
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        for (Annotation annotation : annotations) annotation.getInternal().setPropertyChangeListener(null);
        if (edits.isEmpty()) return;
        listener.onEdit(edits.size() == 1 ? edits.get(0) : new CompoundEdit(edits));
        edits.clear();
    }
}
