/*
 * Stores three objects and forwards them, with the incoming argument, to a static helper. The
 * target depends on which interface is invoked: onDocumentView sends them to PdfFragment.A, and
 * accept sends them to PdfOutlineView.g. Each method casts the same fields to its own types, so an
 * instance is usable only through the interface whose types match what was stored.
 */
package com.pspdfkit.ui;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.utilities.CallbackHolder.OutlineConsumer;
import com.pspdfkit.internal.views.DocumentViewCallbacks.DocumentViewListener;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.drawable.PdfDrawableManager;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public final class DrawableToolCallback implements DocumentViewListener, OutlineConsumer {

    /**
     * Cast to PdfFragment in onDocumentView and to PdfOutlineView in accept; an object that is not
     * the target type throws ClassCastException when that method runs.
     */
    public final PdfDrawableManager drawableManager;
    public final Object tool;
    public final Parcelable variant;

    public DrawableToolCallback(@NonNull PdfDrawableManager drawableManager, Object tool, Parcelable variant) {
        this.drawableManager = drawableManager;
        this.tool = tool;
        this.variant = variant;
    }

    @Override
    public void onDocumentView(@NonNull DocumentView documentView) {
        // tool and variant are cast to AnnotationTool and AnnotationToolVariant here; the fields
        // are declared as Object and Parcelable, so the compiler does not check these casts.
        PdfFragment.A((PdfFragment) drawableManager, documentView, (AnnotationTool) tool, (AnnotationToolVariant) variant);
    }

    @Override
    public void accept(Object outlinePagerAdapter) {
        // Here tool must be a PdfDocument and variant a PdfConfiguration, and the Object argument
        // must be a PdfOutlineView.OutlinePagerAdapter.
        PdfOutlineView.g((PdfOutlineView) drawableManager, (PdfDocument) tool, (PdfConfiguration) variant, (PdfOutlineView.OutlinePagerAdapter) outlinePagerAdapter);
    }
}
