/*
 * Binds one PdfDrawableProvider to three callback roles: an RxJava function, a document-view
 * listener and a throwing consumer. apply passes an emitted list, together with the provider, to
 * DrawableSubview.collectDrawables. onDocumentView and accept add the provider to, or remove it
 * from, a document view or an outline adapter, with type choosing the direction.
 */
package com.pspdfkit.internal.views.page.subview;

import com.pspdfkit.internal.utilities.LazyObjectHolder;
import com.pspdfkit.internal.views.DocumentViewCallbacks;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfOutlineView;
import com.pspdfkit.ui.drawable.PdfDrawableProvider;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class PdfFragmentListener implements Function, DocumentViewCallbacks.DocumentViewListener, LazyObjectHolder.ThrowingConsumer {
    public final int type;
    public final PdfDrawableProvider provider;

    public PdfFragmentListener(PdfDrawableProvider pdfDrawableProvider, int i) {
        this.type = i;
        this.provider = pdfDrawableProvider;
    }

    @Override
    public Object apply(Object obj) {
        return DrawableSubview.collectDrawables(this.provider, (List) obj);
    }

    @Override
    public void onDocumentView(DocumentView documentView) {
        // Only type 1 removes the provider from the document view; every other type, including 3,
        // adds it.
        switch (this.type) {
            case 1:
                PdfFragment.removeDrawableProviderFromDocumentView(this.provider, documentView);
                return;
            default:
                PdfFragment.addDrawableProviderToDocumentView(this.provider, documentView);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Only type 3 removes the provider from the outline adapter; every other type, including
        // 1, adds it, so a removing instance adds when used with the other callback.
        switch (this.type) {
            case 3:
                PdfOutlineView.removeDrawableProviderFromAdapter(this.provider, (PdfOutlineView.OutlinePagerAdapter) obj);
                return;
            default:
                PdfOutlineView.addDrawableProviderToAdapter(this.provider, (PdfOutlineView.OutlinePagerAdapter) obj);
                return;
        }
    }
}
