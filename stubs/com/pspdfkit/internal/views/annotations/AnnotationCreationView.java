// Stand-in for the SDK's annotation creation view: the layer over a page for the annotation being
// created; it keeps nothing and draws nothing.
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;

public class AnnotationCreationView extends FrameLayout {
    public AnnotationCreationView(Context context, PdfConfiguration configuration, @Nullable Annotation annotation) {
        super(context);
    }

    public void setAnnotation(@Nullable Annotation annotation) {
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

    /** Readies the view for another annotation. */
    public void recycle() { setAnnotation(null); }
}
