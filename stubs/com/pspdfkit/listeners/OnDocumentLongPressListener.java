// Stand-in for the SDK's long-press listener: hears a long press on a page of the document, with the annotation there.
package com.pspdfkit.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.PdfDocument;

public interface OnDocumentLongPressListener {
    /** True when the listener handled the press. */
    boolean onDocumentLongPress(PdfDocument document, int pageIndex, MotionEvent event, PointF pagePosition, Annotation annotationAtPoint);
}
