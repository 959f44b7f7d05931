// Stand-in for the SDK's eraser tool handler: while the finger is down, the page's ink under a circle of the creation
// handler's thickness (drawn with the two paints) is erased through the SDK's ink shape: strokes are split where they
// pass under it, and an ink left with no stroke is taken off the page.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.internal.annotations.shapes.annotations.InkShapeAnnotation;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;
import java.util.List;

public class EraserModeHandler implements PageModeHandler {
    private final AnnotationCreationHandler handler;
    private final Paint fillPaint;
    private final Paint borderPaint;
    private final Matrix pdfToView = new Matrix();
    private PageView pageView;
    /** The eraser's centre (view coordinates) while the finger is down. */
    private PointF touch;

    public EraserModeHandler(AnnotationCreationHandler handler, Paint fillPaint, Paint borderPaint) {
        this.handler = handler;
        this.fillPaint = fillPaint;
        this.borderPaint = borderPaint;
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.ERASER; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return AnnotationToolVariant.defaultVariant(); }

    /** The eraser forms no shape group. */
    @Override
    public AnnotationGroup getAnnotationGroup() { return null; }

    @Override
    public void attach(PageView pageView) {
        this.pageView = pageView;
        handler.activateModeHandler(this);
    }

    /** The eraser's radius in view pixels: half the thickness. */
    private float radius() { return pdfToView.mapRadius(handler.getThickness()) / 2; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageView == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pageView.getPdfToViewTransformation(pdfToView);
                touch = new PointF(event.getX(), event.getY());
                erase(touch);
                pageView.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touch = null;
                pageView.invalidate();
                return true;
            default:
                return false;
        }
    }

    private void erase(PointF point) {
        int pageIndex = pageView.getState().getPageIndex();
        for (Annotation annotation : handler.getFragment().getDocument().getAnnotationProvider().getAnnotations(pageIndex)) {
            if (!(annotation instanceof InkAnnotation)) continue;
            InkShapeAnnotation shape = new InkShapeAnnotation();
            shape.applyAnnotationChanges(annotation, pdfToView, 1f, true);
            if (!shape.matches(point.x, point.y, radius())) continue;
            List<List<PointF>> lines = new ArrayList<>();
            for (List<PointF> line : shape.getScaledPaths(pdfToView, 1f)) {
                if (!line.isEmpty()) lines.add(line);
            }
            if (lines.isEmpty()) handler.getFragment().getDocument().getAnnotationProvider().removeAnnotationFromPage(annotation);
            else ((InkAnnotation) annotation).setLines(lines);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (touch == null) return;
        canvas.drawCircle(touch.x, touch.y, radius(), fillPaint);
        canvas.drawCircle(touch.x, touch.y, radius(), borderPaint);
    }

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        pageView = null;
        touch = null;
        return false;
    }
}
