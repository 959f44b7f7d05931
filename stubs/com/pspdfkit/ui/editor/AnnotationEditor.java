// Stands in for the SDK's AnnotationEditor: the note editor dialog of one annotation over the
// fragment's activity, found again by its tag after recreation; its dismissal goes to one listener.
package com.pspdfkit.ui.editor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.FeatureFlags;
import com.pspdfkit.internal.annotations.editors.AnnotationEditorDialogFragment;
import com.pspdfkit.internal.annotations.editors.NoteEditorDialogFragment;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.undo.annotations.EditListener;
import com.pspdfkit.ui.PdfFragment;

import io.reactivex.rxjava3.core.j_2;

public final class AnnotationEditor {
    private static final String FRAGMENT_TAG = "com.pspdfkit.ui.editor.AnnotationEditor.FRAGMENT_TAG";

    public interface OnDismissedListener {
        void onAnnotationEditorDismissed(AnnotationEditor annotationEditor, boolean changed);
    }

    private final AnnotationEditorDialogFragment fragment;
    private final FragmentManager fragmentManager;

    private AnnotationEditor(AnnotationEditorDialogFragment fragment, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    /** The editor of the annotation; none when the licence does not let it be edited. */
    public static AnnotationEditor forAnnotation(Annotation annotation, PdfFragment pdfFragment, EditListener editListener) {
        if (!FeatureFlags.getFeatures().isAnnotationEditable(pdfFragment.getConfiguration(), annotation)) return null;
        NoteEditorDialogFragment editor = new NoteEditorDialogFragment();
        editor.attachToFragment(pdfFragment, editListener);
        editor.setAnnotation(annotation);
        return new AnnotationEditor(editor, pdfFragment.getParentFragmentManager());
    }

    /** The editor left on screen before the activity was recreated, joined to the fragment again; none when there is none. */
    public static AnnotationEditor restoreFromState(PdfFragment pdfFragment, EditListener editListener) {
        FragmentManager fragmentManager = pdfFragment.getParentFragmentManager();
        Fragment shown = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (!(shown instanceof AnnotationEditorDialogFragment)) return null;
        AnnotationEditorDialogFragment editor = (AnnotationEditorDialogFragment) shown;
        editor.attachToFragment(pdfFragment, editListener);
        return new AnnotationEditor(editor, fragmentManager);
    }

    public void setOnDismissedListener(OnDismissedListener listener) {
        fragment.setDismissListener(listener == null ? null : (dialog, changed) -> listener.onAnnotationEditorDismissed(this, changed));
    }

    /** Shows the dialog: at once when asked (it is there when this returns), else with the next pass of the main loop. */
    public void show(boolean now) {
        if (now) fragment.showNow(fragmentManager, FRAGMENT_TAG);
        else fragment.show(fragmentManager, FRAGMENT_TAG);
    }

    /** The edited annotation as it is in the document now; empty when it is gone. */
    public j_2<Annotation> getAnnotation(InternalDocument document) {
        return fragment.prepareAnnotation(document);
    }
}
