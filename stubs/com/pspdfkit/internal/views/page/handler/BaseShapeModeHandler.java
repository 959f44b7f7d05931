// Stand-in for the SDK's base of the two-point line tools: a drag on the page draws the line from the
// touch-down point to the lift point; on lift the line annotation is added to the page.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.shapes.annotations.LineAnnotation2;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.page.handler.utils.SmartGuides;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public abstract class BaseShapeModeHandler<T extends LineAnnotation2> implements PageModeHandler {
    protected final AnnotationCreationHandler handler;
    private final AnnotationToolVariant variant;
    private final Matrix pdfToView = new Matrix();
    private PageView pageView;
    private PointF start;
    private SmartGuides smartGuides;

    public BaseShapeModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        this.handler = handler;
        this.variant = variant;
    }

    public abstract AnnotationTool getTool();

    public abstract AnnotationGroup getAnnotationsType();

    public abstract T createAnnotation();

    /** Called with both end points (view coordinates) when the line is constrained (shift held). */
    public void constrainLinePoints(PointF start, PointF end) {}

    @Override
    public AnnotationTool getAnnotationTool() { return getTool(); }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return variant; }

    @Override
    public AnnotationGroup getAnnotationGroup() { return getAnnotationsType(); }

    @Override
    public void attach(PageView pageView) {
        this.pageView = pageView;
        smartGuides = new SmartGuides(pageView.getContext());
        smartGuides.setEnabled(true);
        handler.activateModeHandler(this);
    }

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        pageView = null;
        start = null;
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (smartGuides != null) smartGuides.draw(canvas, new android.graphics.Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
    }

    /** Snaps the end point to the smart guide near the line's angle (0, 45, 90... degrees). */
    private PointF guide(PointF end) {
        smartGuides.updateGuides(start, end);
        return smartGuides.snapTo(end);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageView == null) return false;
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start = point;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (start == null) return false;
                guide(point);
                pageView.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (start == null) return false;
                point = guide(point);
                smartGuides.reset();
                if ((event.getMetaState() & KeyEvent.META_SHIFT_ON) != 0) constrainLinePoints(start, point);
                // A tap without a drag draws nothing.
                if (Math.hypot(point.x - start.x, point.y - start.y) >= ViewConfiguration.get(pageView.getContext()).getScaledTouchSlop()) {
                    finishLine(start, point);
                }
                start = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                start = null;
                smartGuides.reset();
                return true;
            default:
                return false;
        }
    }

    private void finishLine(PointF viewStart, PointF viewEnd) {
        T shape = createAnnotation();
        shape.setEndpoints(viewStart, viewEnd);
        pageView.getPdfToViewTransformation(pdfToView);
        Annotation annotation = shape.createAnnotation(pageView.getState().getPageIndex(), pdfToView, 1f);
        handler.getFragment().addAnnotationToPage(annotation, false);
    }
}
