// Stand-in for the SDK's drawable drawn over a page: it keeps the page-to-view matrix its page gives it.
package com.pspdfkit.ui.drawable;

import android.graphics.drawable.Drawable;

public abstract class PdfDrawable extends Drawable {
    private final android.graphics.Matrix pdfToView = new android.graphics.Matrix();

    /** Takes the page's PDF-to-view matrix and redraws. */
    public void updatePdfToViewTransformation(android.graphics.Matrix matrix) {
        pdfToView.set(matrix);
        invalidateSelf();
    }

    public android.graphics.Matrix getPdfToPageTransformation() { return pdfToView; }
}
