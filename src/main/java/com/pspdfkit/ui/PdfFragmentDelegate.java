/*
 * Forwards password submission, document-load results, DocumentView delivery, long presses and
 * view events from one PdfFragment to static PdfFragment helpers. The int mode matters only in
 * onDocumentLoaded and onDocumentViewEvent, and each of those checks a different value.
 * onDocumentLoaded is not an interface override: it takes Object arguments and casts them, so its
 * caller must pass a document of the type the mode expects, plus a Throwable or null.
 */
package com.pspdfkit.ui;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.ImageDocument;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEventListener;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.listeners.OnDocumentLongPressListener;

public final class PdfFragmentDelegate
        implements DocumentViewListener, PdfPasswordView.OnPasswordSubmitListener, OnDocumentLongPressListener,
        DocumentViewEventListener {
    // Selects which PdfFragment callback the event and load handlers run.
    public final int mode;
    /**
     * The same fragment is passed as the first argument to every helper, so one delegate always
     * acts on one fragment.
     */
    public final PdfFragment fragment;

    public PdfFragmentDelegate(PdfFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onPasswordSubmit(@NonNull PdfPasswordView dialog, @NonNull String password) {
        // The dialog and the entered password are passed on unchanged, and mode plays no part.
        PdfFragment.z0(fragment, dialog, password);
    }

    public void onDocumentLoaded(Object document, Object throwable) {
        // Mode 3 expects an ImageDocument, and every other mode expects a PdfDocument. A document
        // of the other type throws ClassCastException, while null values pass either cast.
        switch (mode) {
            case 3:
                PdfFragment.F(fragment, (ImageDocument) document, (Throwable) throwable);
                break;
            default:
                PdfFragment.g0(fragment, (PdfDocument) document, (Throwable) throwable);
                break;
        }
    }

    @Override
    public void onDocumentView(@NonNull DocumentView documentView) {
        // Always calls PdfFragment.v, whatever the mode.
        PdfFragment.v(fragment, documentView);
    }

    @Override
    public boolean onDocumentLongPress(@NonNull PdfDocument document, int pageIndex, @NonNull MotionEvent event, @NonNull PointF pagePosition, @Nullable Annotation annotationAtPoint) {
        // The boolean from PdfFragment.T is returned directly as this listener's result.
        return PdfFragment.T(fragment, document, pageIndex, event, pagePosition, annotationAtPoint);
    }

    @Override
    public void onDocumentViewEvent(@NonNull DocumentViewEvent event) {
        // Here mode 5, not 3, selects PdfFragment.t; any other value, including 3, goes to
        // PdfFragment.E.
        switch (mode) {
            case 5:
                PdfFragment.t(fragment, event);
                break;
            default:
                PdfFragment.E(fragment, event);
                break;
        }
    }
}
