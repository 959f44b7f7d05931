// Stands in for the SDK's annotation view factory: one plain view per annotation (the annotation's box; a note shows
// the note icon in its colour and alpha), kept until released; a view is reusable while it shows the annotation as it is.
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.view.View;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.rendering.AnnotationOverlayRenderStrategy;
import java.util.HashMap;
import java.util.Map;

public class AnnotationViewFactory {
    private final Context context;
    private final Map<Annotation, AnnotationView> views = new HashMap<>();

    public AnnotationViewFactory(Context context) { this.context = context; }

    public AnnotationView create(Annotation annotation, AnnotationOverlayRenderStrategy.Strategy strategy) {
        AnnotationView view = new PlainAnnotationView(context, annotation);
        views.put(annotation, view);
        return view;
    }

    public boolean hasView(Annotation annotation) { return views.containsKey(annotation); }

    public AnnotationView getView(Annotation annotation) {
        AnnotationView view = views.get(annotation);
        return view != null ? view : create(annotation, AnnotationOverlayRenderStrategy.Strategy.PLATFORM_RENDERING);
    }

    public void release(AnnotationView view) { views.remove(view.getAnnotation(), view); }

    public boolean isReusable(AnnotationView view) { return view.isUpToDate(); }

    private static final class PlainAnnotationView extends View implements AnnotationView {
        private final Annotation annotation;
        private final android.graphics.RectF box;

        PlainAnnotationView(Context context, Annotation annotation) {
            super(context);
            this.annotation = annotation;
            this.box = new android.graphics.RectF(annotation.getBoundingBox());
        }

        @Override public Annotation getAnnotation() { return annotation; }

        @Override public View getView() { return this; }

        @Override public boolean isUpToDate() { return box.equals(annotation.getBoundingBox()); }

        @Override
        protected void onDraw(android.graphics.Canvas canvas) {
            if (!(annotation instanceof com.pspdfkit.annotations.NoteAnnotation)) return;
            android.graphics.drawable.Drawable icon = getContext().getDrawable(com.pspdfkit.internal.utilities.AnnotationPropertySupport
                    .getIconResId(((com.pspdfkit.annotations.NoteAnnotation) annotation).getIconName())).mutate();
            icon.setTint(annotation.getColor() | 0xff000000);
            icon.setAlpha(Math.round(annotation.getAlpha() * 255));
            icon.setBounds(0, 0, getWidth(), getHeight());
            icon.draw(canvas);
        }
    }
}
