// Stand-in for the SDK's base of the text markup tools (and redaction): a drag over the page selects
// the text under it (its glyph boxes, PDF coordinates); the tool's annotation is made for the
// selection on the drag's first move, added to the page, and follows the selection; on lift editing
// ends and an annotation that is not valid is taken off the page again.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.internal.model.InternalDocument;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseModeHandler implements PageModeHandler {
    protected final AnnotationCreationHandler handler;
    private final AnnotationToolVariant variant;
    private PageView pageView;
    private BaseRectsAnnotation pendingAnnotation;
    private float downX;
    private float downY;

    public BaseModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        this.handler = handler;
        this.variant = variant;
    }

    public abstract AnnotationGroup getAnnotationType();

    public abstract BaseRectsAnnotation createAnnotation(List<RectF> selectedTextRects);

    public PageView getPageView() { return pageView; }

    public InternalDocument getDocument() { return (InternalDocument) handler.getFragment().getDocument(); }

    public int getPageIndex() { return pageView == null ? -1 : pageView.getState().getPageIndex(); }

    /** The style new annotations take: the creation controller's current one. */
    public AnnotationCreationController getAnnotationProperties() { return handler; }

    public BaseRectsAnnotation getPendingAnnotation() { return pendingAnnotation; }

    public void setPendingAnnotation(BaseRectsAnnotation annotation) { pendingAnnotation = annotation; }

    /** Called on touch-down with a small rect (view coordinates) around the touch. */
    public void onTouchDown(RectF touchRect) {}

    public boolean canSelect() { return true; }

    public boolean isSelectionEnabled() { return true; }

    public boolean isTouchInsideAnnotation() { return false; }

    public boolean isEraserSupported() { return true; }

    public boolean isAnnotationValid(BaseRectsAnnotation annotation) { return !annotation.getRects().isEmpty(); }

    /** The annotation marks the selected text. */
    public void updateAnnotation(BaseRectsAnnotation annotation, List<RectF> selectedTextRects, RectF selectedScreenRect) {
        annotation.setRects(selectedTextRects);
    }

    /** Ends the drag's annotation: one that is not valid leaves the page. */
    public void finishEditing() {
        BaseRectsAnnotation annotation = pendingAnnotation;
        pendingAnnotation = null;
        if (annotation != null && !isAnnotationValid(annotation)) getDocument().getAnnotationProvider().removeAnnotationFromPage(annotation);
    }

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

    private List<RectF> selectedText(RectF screenRect) {
        if (!canSelect()) return Collections.emptyList();
        RectF pdfRect = new RectF();
        MatrixPointUtils.unmapRectTo(screenRect, pdfRect, pageView.getPdfToViewTransformation(null));
        try {
            return getDocument().getNativeDocument().getTextRects(getPageIndex(), pdfRect);
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageView == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pendingAnnotation = null;
                float r = 8 * pageView.getResources().getDisplayMetrics().density;
                onTouchDown(new RectF(downX - r, downY - r, downX + r, downY + r));
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                RectF screenRect = new RectF(Math.min(downX, event.getX()), Math.min(downY, event.getY()),
                        Math.max(downX, event.getX()), Math.max(downY, event.getY()));
                List<RectF> textRects = selectedText(screenRect);
                if (pendingAnnotation == null && (screenRect.width() > 0 || screenRect.height() > 0)) {
                    BaseRectsAnnotation annotation = createAnnotation(textRects);
                    if (annotation != null) {
                        annotation.setColor(handler.getColor());
                        annotation.setAlpha(handler.getAlpha());
                        handler.getFragment().addAnnotationToPage(annotation, false);
                        pendingAnnotation = annotation;
                    }
                }
                if (pendingAnnotation != null) updateAnnotation(pendingAnnotation, textRects, screenRect);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) finishEditing();
                pageView.invalidate();
                return true;
            default:
                return true;
        }
    }
}
