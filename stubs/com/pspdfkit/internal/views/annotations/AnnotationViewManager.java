// Stands in for the SDK's annotation view manager of a fragment's pages: the view factory's views, tracked once
// prepared, with the fragment, context and configuration they are made for; a view is compatible while it shows its
// annotation as it is.
package com.pspdfkit.internal.views.annotations;

import android.content.Context;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy;

import java.util.ArrayList;
import java.util.List;

public class AnnotationViewManager extends AnnotationViewFactory {
    private final Context context;
    private final PdfFragment fragment;
    private final PdfConfiguration configuration;
    private final List<AnnotationView<?>> annotationViews = new ArrayList<>();

    public AnnotationViewManager(Context context, PdfFragment fragment, PdfConfiguration configuration) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        this.configuration = configuration;
    }

    public Context getContext() { return context; }

    public PdfFragment getFragment() { return fragment; }

    public PdfConfiguration getConfiguration() { return configuration; }

    /** The prepared views in use. */
    public List<AnnotationView<?>> getAnnotationViews() { return annotationViews; }

    public AnnotationView<?> createAnnotationView(Annotation annotation, AnnotationOverlayRenderStrategy.Strategy strategy) {
        AnnotationView<?> view = create(annotation, strategy);
        if (prepareAnnotationView(view)) annotationViews.add(view);
        return view;
    }

    /** A view is ready once it shows an annotation. */
    public boolean prepareAnnotationView(AnnotationView<?> view) { return view.getAnnotation() != null; }

    public void recycleAnnotationView(AnnotationView<?> view) {
        release(view);
        annotationViews.remove(view);
    }

    public boolean isCompatibleAnnotationView(AnnotationView<?> view) { return isReusable(view); }
}
