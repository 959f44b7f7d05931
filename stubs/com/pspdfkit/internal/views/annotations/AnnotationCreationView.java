// Stand-in for the SDK's annotation creation view: the layer over a page that holds the annotation
// being created (shown with the configuration's grayscale/invert filter).
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;

public class AnnotationCreationView extends FrameLayout {
    private final PdfConfiguration configuration;
    private @Nullable Annotation annotation;

    public AnnotationCreationView(Context context, PdfConfiguration configuration, @Nullable Annotation annotation) {
        super(context);
        this.configuration = configuration;
        this.annotation = annotation;
    }

    public PdfConfiguration getConfiguration() { return configuration; }

    public @Nullable Annotation getAnnotation() { return annotation; }

    public void setAnnotation(@Nullable Annotation annotation) {
        this.annotation = annotation;
        invalidate();
    }

    /** The page's transformation changed: the view is placed and drawn again. */
    public void updateTransform(Matrix pdfToViewTransformation, float currentZoomScale) {
        requestLayout();
        invalidate();
    }

    public void onAttach() {
        throw new UnsupportedOperationException("AnnotationCreationView.onAttach is not in this build");
    }

    public void onDetach() {
        throw new UnsupportedOperationException("AnnotationCreationView.onDetach is not in this build");
    }

    /** Drops the annotation so the view can be used for another. */
    public void recycle() { setAnnotation(null); }
}
