// Stand-in for the SDK's note editor model of Instant comments: the annotation's replies in the Instant store.
package com.pspdfkit.internal.instant.annotations.comments;

import android.content.Context;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.internal.annotations.note.DefaultNoteEditorModel;
import com.pspdfkit.internal.instant.annotations.InstantAnnotationProvider;

public class InstantNoteEditorModel extends DefaultNoteEditorModel {
    public InstantNoteEditorModel(Context context, Annotation annotation, AnnotationPreferencesManager preferencesManager, InstantAnnotationProvider provider) {
        super(context, annotation, null, null, preferencesManager, provider, null, null);
    }
}
