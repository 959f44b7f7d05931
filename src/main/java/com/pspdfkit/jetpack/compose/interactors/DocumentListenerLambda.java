/*
 * Three-argument callback whose arity selects the zoom listener, the annotation-selection
 * preparation listener, or a branch that only checks its arguments.
 */
package com.pspdfkit.jetpack.compose.interactors;

import core.Unit;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;

import functions.ComposableLambda;

public final class DocumentListenerLambda implements ComposableLambda {
    public final int arity;

    public DocumentListenerLambda(int i) {
        this.arity = i;
    }

    @Override // functions.ComposableLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.arity) {
            case 0:
                return DefaultListeners.onDocumentZoomed((PdfDocument) obj, ((Integer) obj2).intValue(), ((Float) obj3).floatValue());
            case 1:
                return DefaultListeners.onPrepareAnnotationSelection((AnnotationSelectionController) obj, (Annotation) obj2, ((Boolean) obj3).booleanValue());
            // Each getClass call forces the cast, so a wrong type throws ClassCastException and a
            // null throws NullPointerException; otherwise the branch returns Unit and does nothing
            // else.
            default:
                ((Float) obj).getClass();
                ((Integer) obj2).getClass();
                ((Integer) obj3).getClass();
                return Unit.INSTANCE;
        }
    }
}
