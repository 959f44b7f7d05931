/*
 * Makes an abstract ViewGroup that also acts as a DocumentListener, with the same fixed defaults
 * as the FrameLayout variant. onDocumentSave answers true, both click callbacks answer false, and
 * the remaining callbacks do nothing. The class stays abstract because ViewGroup leaves onLayout
 * abstract, so a concrete subclass must still lay out its own children.
 */
package com.pspdfkit.internal.views.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.DocumentListener;

public abstract class DocumentListenerViewGroup extends ViewGroup implements DocumentListener {

    public DocumentListenerViewGroup(Context context) {
        super(context);
    }

    public DocumentListenerViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocumentListenerViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DocumentListenerViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument ViewGroup constructor exists only from API level 21, so this overload
        // is usable only on such devices.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onDocumentSave(PdfDocument document, DocumentSaveOptions saveOptions) {
        // Defaults to true; subclasses override this when a save must be answered differently.
        return true;
    }

    @Override
    public void onDocumentSaved(PdfDocument document) { }

    @Override
    public void onDocumentSaveFailed(PdfDocument document,
            Throwable exception) { }

    @Override
    public void onDocumentSaveCancelled(PdfDocument document) {

    }

    @Override
    public void onDocumentLoaded(PdfDocument document) { }

    @Override
    public void onDocumentLoadFailed(Throwable exception) { }

    @Override
    public boolean onDocumentClick() {
        // False means this view does not report a click on the document as handled.
        return false;
    }

    @Override
    public boolean onPageClick(PdfDocument document, int pageIndex,
                               MotionEvent event, PointF pagePosition,
                               Annotation clickedAnnotation) {
        // Page clicks are likewise not reported as handled, regardless of the annotation or
        // position passed in.
        return false;
    }

    @Override
    public void onPageUpdated(PdfDocument document, int pageIndex) { }

    @Override
    public void onPageChanged(PdfDocument document, int pageIndex) { }

    @Override
    public void onDocumentZoomed(PdfDocument document, int pageIndex, float scaleFactor) { }
}
