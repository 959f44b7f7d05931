// Stand-in for the SDK's base of the text markup tools: the text marked by a drag over the page (its
// rect in PDF coordinates; no glyph layout is known here) becomes the tool's markup annotation, styled
// by the creation handler and added to the page.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseModeHandler implements PageModeHandler {
    protected final AnnotationCreationHandler handler;
    private final AnnotationToolVariant variant;
    private PageView pageView;
    private float downX;
    private float downY;

    public BaseModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        this.handler = handler;
        this.variant = variant;
    }

    public abstract AnnotationGroup getAnnotationType();

    public abstract BaseRectsAnnotation createAnnotation(List<RectF> selectedTextRects);

    public int getPageIndex() { return pageView == null ? -1 : pageView.getState().getPageIndex(); }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return variant; }

    @Override
    public AnnotationGroup getAnnotationGroup() { return getAnnotationType(); }

    @Override
    public void attach(PageView pageView) {
        this.pageView = pageView;
        handler.activateModeHandler(this);
    }

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        pageView = null;
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageView == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            RectF selection = new RectF(Math.min(downX, event.getX()), Math.min(downY, event.getY()),
                    Math.max(downX, event.getX()), Math.max(downY, event.getY()));
            List<RectF> rects = selection.isEmpty() ? Collections.emptyList() : new ArrayList<>();
            if (!selection.isEmpty()) {
                Matrix pdfToView = new Matrix();
                pageView.getPdfToViewTransformation(pdfToView);
                MatrixPointUtils.unmapRect(selection, pdfToView);
                rects.add(new RectF(selection.left, selection.bottom, selection.right, selection.top));
            }
            BaseRectsAnnotation annotation = createAnnotation(rects);
            if (annotation != null) {
                annotation.setRects(rects);
                annotation.setColor(handler.getColor());
                annotation.setAlpha(handler.getAlpha());
                handler.getFragment().addAnnotationToPage(annotation, false);
            }
        }
        return true;
    }
}
