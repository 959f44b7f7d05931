/*
 * Makes a FrameLayout that also acts as a DocumentListener, giving each callback a fixed default
 * so a subclass can override only the events it cares about. onDocumentSave answers true, the
 * document and page click callbacks answer false, and every other callback has an empty body. The
 * view keeps no state of its own. Each constructor passes its arguments straight to the matching
 * FrameLayout constructor.
 */
package com.pspdfkit.internal.views.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

public class DocumentListenerFrameLayout extends FrameLayout implements DocumentListener {

    public DocumentListenerFrameLayout(Context context) {
        super(context);
    }

    public DocumentListenerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentListenerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Delegates to the four-argument FrameLayout constructor, which the platform provides only
     * from API level 21.
     */
    public DocumentListenerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onDocumentSave(PdfDocument document, DocumentSaveOptions saveOptions) {
        // The default answer to a save request is true; a subclass that needs to answer
        // differently for some saves must override this.
        return true;
    }

    @Override
    public void onDocumentSaved(PdfDocument document) { }

    @Override
    public void onDocumentSaveFailed(PdfDocument document, Throwable exception) { }

    @Override
    public void onDocumentSaveCancelled(PdfDocument document) {

    }

    @Override
    public void onDocumentLoaded(PdfDocument document) { }

    @Override
    public void onDocumentLoadFailed(Throwable exception) { }

    @Override
    public boolean onDocumentClick() {
        // Returns false so this view does not report a click on the document as handled.
        return false;
    }

    @Override
    public boolean onPageClick(PdfDocument document, int pageIndex,
                               MotionEvent event, PointF pagePosition,
                               Annotation clickedAnnotation) {
        // Also returns false for page clicks, whatever the position or clicked annotation, so the
        // click is not reported as handled here.
        return false;
    }

    @Override
    public void onPageUpdated(PdfDocument document, int pageIndex) { }

    @Override
    public void onPageChanged(PdfDocument document, int pageIndex) { }

    @Override
    public void onDocumentZoomed(PdfDocument document, int pageIndex, float scaleFactor) { }
}
