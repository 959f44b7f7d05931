// Stands in for the SDK's Instant stamp view: shows a stamp annotation's bitmap over the page of its document; it is
// up to date while it shows the stamp's current bitmap.
package com.pspdfkit.internal.instant.views.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.views.annotations.AnnotationView;

public class InstantStampAnnotationView extends ImageView implements AnnotationView<StampAnnotation> {
    private StampAnnotation annotation;
    private Bitmap shownBitmap;

    public InstantStampAnnotationView(Context context, PdfConfiguration configuration, PdfDocument document) {
        super(context);
    }

    public void setAnnotation(StampAnnotation annotation) {
        this.annotation = annotation;
        shownBitmap = annotation.getBitmap();
        setImageBitmap(shownBitmap);
    }

    @Override
    public StampAnnotation getAnnotation() { return annotation; }

    @Override
    public View getView() { return this; }

    @Override
    public boolean isUpToDate() { return annotation != null && annotation.getBitmap() == shownBitmap; }
}
