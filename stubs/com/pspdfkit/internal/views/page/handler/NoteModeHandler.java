// Stand-in for the SDK's note tool handler: a tap (a touch lifted where it went down) places a note annotation of the
// standard icon size centred on it, in the creation handler's current colour.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.utilities.MatrixPointUtils;
import com.pspdfkit.internal.views.page.PageView;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class NoteModeHandler implements PageModeHandler {
    /** A note's icon box, in PDF points. */
    private static final float NOTE_SIZE = 32f;

    private final AnnotationCreationHandler handler;
    private final AnnotationToolVariant variant;
    private PageView pageView;
    private PointF down;

    public NoteModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        this.handler = handler;
        this.variant = variant;
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.NOTE; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return variant; }

    /** Notes form no shape group. */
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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = new PointF(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (down == null) return false;
                boolean tap = Math.hypot(event.getX() - down.x, event.getY() - down.y)
                        < ViewConfiguration.get(pageView.getContext()).getScaledTouchSlop();
                down = null;
                if (tap) {
                    Matrix pdfToView = pageView.getPdfToViewTransformation(null);
                    PointF center = new PointF(event.getX(), event.getY());
                    MatrixPointUtils.unmapPoint(center, pdfToView);
                    float half = NOTE_SIZE / 2;
                    NoteAnnotation note = new NoteAnnotation(pageView.getState().getPageIndex(),
                            new RectF(center.x - half, center.y + half, center.x + half, center.y - half), "", "Note");
                    note.setColor(handler.getColor());
                    handler.getFragment().addAnnotationToPage(note, false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                down = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {}

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        pageView = null;
        return false;
    }
}
