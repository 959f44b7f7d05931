// Stand-in for the SDK's signature tool handler: a tap on the page opens the electronic signature dialog, and the
// signature accepted there is placed where the page was tapped (drawn: an ink annotation; typed: a stamp).
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureDialog;
import com.pspdfkit.internal.views.page.PageView;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class SignatureModeHandler implements PageModeHandler {
    private final AnnotationCreationHandler handler;
    private final AnnotationToolVariant variant;
    private GestureDetector gestures;

    public SignatureModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant, com.pspdfkit.internal.views.page.helpers.AnnotationHitTester hitTester) {
        this.handler = handler;
        this.variant = variant;
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.SIGNATURE; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return variant; }

    @Override
    public AnnotationGroup getAnnotationGroup() { return null; }

    @Override
    public void attach(PageView pageView) {
        gestures = new GestureDetector(pageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Matrix viewToPdf = new Matrix();
                pageView.getPdfToViewTransformation(null).invert(viewToPdf);
                float[] point = {e.getX(), e.getY()};
                viewToPdf.mapPoints(point);
                new ElectronicSignatureDialog(pageView.getContext(), pageView.getState().getPageIndex(), new PointF(point[0], point[1]),
                        annotation -> {
                            handler.getFragment().addAnnotationToPage(annotation, false);
                            return kotlin.Unit.INSTANCE;
                        }).show();
                return true;
            }
        });
        handler.activateModeHandler(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return gestures.onTouchEvent(event); }

    @Override
    public void onDraw(Canvas canvas) {}

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        return false;
    }
}
