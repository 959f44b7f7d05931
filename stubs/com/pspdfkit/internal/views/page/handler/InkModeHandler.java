// Stand-in for the SDK's ink tool handler (freehand drawing): a touch-down starts a stroke of the SDK's ink shape in the
// creation handler's current style, each move adds the touch point to it, the stroke is drawn over the page, and on lift
// it becomes an ink annotation (its points in PDF coordinates) added to the page.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.internal.annotations.shapes.BaseShape;
import com.pspdfkit.internal.annotations.shapes.annotations.InkShapeAnnotation;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class InkModeHandler implements PageModeHandler {
    protected final AnnotationCreationHandler handler;
    private final AnnotationToolVariant variant;
    private final Matrix pdfToView = new Matrix();
    private final Paint strokePaint = BaseShape.createStrokePaint();
    private final Paint fillPaint = BaseShape.createFillPaint();
    private PageView pageView;
    private InkShapeAnnotation stroke;

    public InkModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        this.handler = handler;
        this.variant = variant;
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.INK; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return variant; }

    /** Ink tools form no shape group. */
    @Override
    public AnnotationGroup getAnnotationGroup() { return null; }

    @Override
    public void attach(PageView pageView) {
        this.pageView = pageView;
        handler.activateModeHandler(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageView == null) return false;
        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pageView.getPdfToViewTransformation(pdfToView);
                stroke = new InkShapeAnnotation(handler.getColor(), handler.getFillColor(), handler.getThickness(), handler.getAlpha());
                // The page is shown unzoomed here: view points are the stroke's unscaled points.
                stroke.hitTest(1f, pdfToView);
                stroke.addPoint(point, pdfToView, 1f);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (stroke == null) return false;
                stroke.addPoint(point, pdfToView, 1f);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    InkAnnotation ink = new InkAnnotation(pageView.getState().getPageIndex());
                    ink.setLines(stroke.getScaledPaths(pdfToView, 1f));
                    ink.setColor(handler.getColor());
                    ink.setLineWidth(handler.getThickness());
                    ink.setAlpha(handler.getAlpha());
                    stroke = null;
                    handler.getFragment().addAnnotationToPage(onStrokeFinished(ink), false);
                }
                pageView.invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                stroke = null;
                return true;
            default:
                return false;
        }
    }

    /** The annotation a finished stroke becomes: the ink itself. */
    protected Annotation onStrokeFinished(InkAnnotation ink) { return ink; }

    @Override
    public void onDraw(Canvas canvas) {
        if (stroke != null) stroke.drawShape(canvas, strokePaint, fillPaint);
    }

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        pageView = null;
        stroke = null;
        return false;
    }
}
