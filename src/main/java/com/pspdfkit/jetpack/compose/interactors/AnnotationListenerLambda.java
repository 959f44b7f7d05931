/*
 * Adapts a five-argument callback to DefaultListeners.onPageClick by casting each argument in
 * order: document, page index, motion event, point and annotation.
 */
package com.pspdfkit.jetpack.compose.interactors;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;

import functions.FiveArgCallback;

public final class AnnotationListenerLambda implements FiveArgCallback {
    @Override // functions.FiveArgCallback
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The second argument is unboxed, so it must be a non-null Integer.
        return DefaultListeners.onPageClick((PdfDocument) obj, ((Integer) obj2).intValue(), (MotionEvent) obj3, (PointF) obj4, (Annotation) obj5);
    }
}
