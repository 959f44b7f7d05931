/*
 * Carries a PdfFragment and a boolean into two callbacks. onDocumentViewEvent forwards them to
 * PdfFragment.t0, and onDocumentView forwards them to PdfFragment.G, in each case with the
 * incoming event or view.
 */
package com.pspdfkit.ui;

import androidx.annotation.NonNull;

import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEvent;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewEventListener;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;

public final class PdfFragmentFlagCallback implements DocumentViewListener, DocumentViewEventListener {

    /**
     * Fixed at construction and passed unchanged to both helpers.
     */
    public final boolean enabled;
    public final PdfFragment fragment;

    public PdfFragmentFlagCallback(PdfFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public void onDocumentViewEvent(@NonNull DocumentViewEvent event) {
        PdfFragment.t0(fragment, enabled, event);
    }

    @Override
    public void onDocumentView(@NonNull DocumentView view) {
        PdfFragment.G(fragment, enabled, view);
    }
}
