/*
 * Holds one EnumSet of annotation types and applies it through three callback roles: as an outline
 * consumer it hands the set to an outline pager adapter, as a document view listener it hands it
 * to a DocumentView, and as a predicate it tests whether an annotation's type is in the set.
 */
package com.pspdfkit.internal.annotations;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.utilities.CallbackHolder;
import com.pspdfkit.internal.views.DocumentViewCallbacks;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfOutlineView;

import java.util.EnumSet;

import functions.AnnotationPredicate;

public final class AnnotationTypeFilter implements DocumentViewCallbacks.DocumentViewListener, CallbackHolder.OutlineConsumer, AnnotationPredicate {

    /**
     * Stored as passed in, not copied, and shared by all three callbacks.
     */
    public final EnumSet types;

    public AnnotationTypeFilter(final EnumSet types) {
        this.types = types;
    }

    @Override
    public void accept(final Object outlinePagerAdapter) {
        // The argument is cast unchecked, so any object other than a
        // PdfOutlineView.OutlinePagerAdapter throws ClassCastException.
        PdfOutlineView.applyEnumSetToOutlineAdapter(this.types, (PdfOutlineView.OutlinePagerAdapter) outlinePagerAdapter);
    }

    @Override
    public void onDocumentView(final DocumentView documentView) {
        PdfFragment.applyEnumSetToDocumentView(this.types, documentView);
    }

    @Override
    public boolean test(final Object annotation) {
        // Same unchecked cast: a non-Annotation argument throws ClassCastException.
        return AnnotationHelper.isTypeInSet(this.types, (Annotation) annotation);
    }
}
