/*
 * Receives a failure, casts it to Throwable and hands it to
 * EditorDismissListener.logAnnotationNotFound.
 */
package com.pspdfkit.internal.views.document;

public final class ErrorConsumer implements D9.c_2 {
    @Override
    public final void accept(java.lang.Object obj) throws Throwable {
        com.pspdfkit.internal.views.document.DocumentAnnotationEditorController.EditorDismissListener.logAnnotationNotFound((java.lang.Throwable) obj);
    }
}
