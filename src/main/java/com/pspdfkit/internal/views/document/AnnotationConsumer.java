/*
 * Adapts a one-argument callback into an editor-dismissed dispatch. The constructor captures the
 * dismiss listener, a new-annotation flag and the document, and accept casts its argument to
 * Annotation and forwards all four values together.
 */
package com.pspdfkit.internal.views.document;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.model.InternalDocument;

public final class AnnotationConsumer implements D9.c_2 {
    public final DocumentAnnotationEditorController.EditorDismissListener listener;
    public final boolean isNewAnnotation;
    public final PdfDocument document;

    public AnnotationConsumer(DocumentAnnotationEditorController.EditorDismissListener editorDismissListener, boolean isNewAnnotation, InternalDocument internalDocument) {
        this.listener = editorDismissListener;
        this.isNewAnnotation = isNewAnnotation;
        this.document = internalDocument;
    }

    @Override
    public final void accept(Object obj) {
        PdfDocument pdfDocument = this.document;
        // An argument that is not an Annotation makes this cast throw ClassCastException, and
        // nothing is dispatched.
        Annotation annotation = (Annotation) obj;
        DocumentAnnotationEditorController.EditorDismissListener.dispatchEditorDismissed(this.listener, this.isNewAnnotation, pdfDocument, annotation);
    }
}
