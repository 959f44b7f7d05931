// Stand-in for the SDK's base of annotations drawn by the page view itself (links): the annotation's box
// mapped to the view's pixels, pressed state shown as a highlight, a click runs the link's action.
package com.pspdfkit.internal.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;

public class AnnotationRendererBase {
    protected final Annotation annotation;
    protected final PageRect pageRect;

    public AnnotationRendererBase(Annotation annotation) {
        this.annotation = annotation;
        this.pageRect = new PageRect(annotation.getBoundingBox());
    }

    public Annotation getAnnotation() { return annotation; }

    public PageRect getPageRect() { return pageRect; }

    public void updateTransformation(Matrix pageToView) { pageRect.updatePageRect(pageToView); }

    public void draw(Context context, Canvas canvas) { drawContent(context, canvas); }

    public void drawContent(Context context, Canvas canvas) {}

    public void onTouchDown() { highlight(); }

    public void onTouchUp() { removeHighlight(); }

    public void onTouchCancel() { resetState(); }

    public void onClick() { executeLinkAction(); }

    public boolean executeLinkAction() { return false; }

    public boolean highlight() { return false; }

    public boolean removeHighlight() { return false; }

    public boolean resetState() { return false; }

    /** A box in page coordinates and where it shows in the view. */
    public static final class PageRect {
        private final RectF pageRect;
        private final RectF screenRect = new RectF();

        public PageRect(RectF pageRect) { this.pageRect = pageRect; }

        public RectF getPageRect() { return pageRect; }

        public void updatePageRect(Matrix pageToView) {
            pageToView.mapRect(screenRect, pageRect);
        }

        public RectF getScreenRect() { return screenRect; }
    }
}
