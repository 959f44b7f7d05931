// Stand-in for the SDK's base of the annotation mode controllers: their context, fragment, edit
// listener and the fragment's mode controller.
package com.pspdfkit.internal.specialMode.handler;

import android.content.Context;

import com.pspdfkit.internal.undo.annotations.EditListener;
import com.pspdfkit.internal.views.document.AnnotationModeController;
import com.pspdfkit.ui.PdfFragment;

public abstract class BaseAnnotationHandler {
    private final Context context;
    private final PdfFragment fragment;
    private final EditListener onEditRecordedListener;

    protected BaseAnnotationHandler(Context context, PdfFragment fragment, EditListener onEditRecordedListener) {
        this.context = context;
        this.fragment = fragment;
        this.onEditRecordedListener = onEditRecordedListener;
    }

    public Context getContext() { return context; }

    public EditListener getOnEditRecordedListener() { return onEditRecordedListener; }

    /** Edits added here go to the edit listener (the fragment's undo history). */
    public com.pspdfkit.undo.UndoManager getUndoManager() { return onEditRecordedListener::onEdit; }

    public AnnotationModeController getModeController() { return fragment; }

    public void exitActiveMode() { fragment.exitCurrentlyActiveMode(); }
}
