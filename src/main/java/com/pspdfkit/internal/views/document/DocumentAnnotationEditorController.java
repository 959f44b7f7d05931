/*
 * Shows and restores annotation editors for a document view, attaching a dismissal listener to
 * each editor. When an editor is dismissed with its flag set, the listener resolves the edited
 * annotation against the view's current document. A note annotation is then removed from its page,
 * whose page editor is refreshed, while any other annotation only has its contents set to null.
 * Editors are always created with the EditListener given to the constructor.
 */
package com.pspdfkit.internal.views.document;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.undo.annotations.EditListener;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.editor.AnnotationEditor;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.internal.functions.Functions;

public class DocumentAnnotationEditorController implements AnnotationEditorDisplay {
    private final EditListener annotationUndoController;
    private final DocumentView documentView;
    private final PdfFragment pdfFragment;

    public DocumentAnnotationEditorController(DocumentView documentView, PdfFragment pdfFragment, EditListener editListener) {
        this.documentView = documentView;
        this.pdfFragment = pdfFragment;
        this.annotationUndoController = editListener;
    }

    /**
     * Nothing is attached when no editor is restored, that is, when restoreFromState returns null.
     */
    public void restoreEditorFromState() {
        AnnotationEditor restoreFromState = AnnotationEditor.restoreFromState(this.pdfFragment, this.annotationUndoController);
        if (restoreFromState != null) {
            restoreFromState.setOnDismissedListener(new EditorDismissListener());
        }
    }

    @Override // com.pspdfkit.internal.views.document.AnnotationEditorDisplay
    public void showAnnotationEditor(@NonNull Annotation annotation, boolean z) {
        AnnotationEditor forAnnotation = AnnotationEditor.forAnnotation(annotation, this.pdfFragment, this.annotationUndoController);
        // A null editor means nothing is shown and no listener is attached.
        if (forAnnotation == null) {
            return;
        }
        forAnnotation.setOnDismissedListener(new EditorDismissListener());
        forAnnotation.show(z);
    }

    public class EditorDismissListener implements AnnotationEditor.OnDismissedListener {
        /**
         * Private, so only the enclosing controller creates these listeners.
         */
        private EditorDismissListener() {
        }

        // Note annotations are removed from their page, other annotations only lose their contents.
        private void handleDismissedAnnotation(boolean z, PdfDocument document, Annotation annotation) throws Throwable {
            // When the flag is false, dismissal leaves the annotation unchanged.
            if (z) {
                if (annotation.getType() == AnnotationType.NOTE) {
                    document.getAnnotationProvider().removeAnnotationFromPage(annotation);
                    // The page view can be null, and then no refresh happens.
                    PageView pageView = DocumentAnnotationEditorController.this.documentView.getPageView(annotation.getPageIndex());
                    if (pageView != null) {
                        pageView.getPageEditor().refresh();
                    }
                } else {
                    annotation.setContents(null);
                }
            }
        }

        @Override
        @SuppressLint({"CheckResult"})
        public void onAnnotationEditorDismissed(AnnotationEditor annotationEditor, boolean z) {
            InternalDocument document = DocumentAnnotationEditorController.this.documentView.getDocument();
            // With no document loaded, a dismissal is ignored entirely.
            if (document == null) {
                return;
            }
            // The disposable is dropped, which is why CheckResult is suppressed. A lookup error is
            // only logged, and completing without an annotation does nothing.
            annotationEditor.getAnnotation(document).subscribe(annotation -> handleDismissedAnnotation(z, document, annotation), EditorDismissListener::logAnnotationNotFound, Functions.EMPTY_ACTION);
        }

        /**
         * Logs at debug level, together with the throwable that caused the failure.
         */
        static void logAnnotationNotFound(Throwable throwable) throws Throwable {
            PdfLog.d("PSPDF.DVAnnotEditorCont", throwable, "Annotation to remove was not found!");
        }
    }
}
