// Stand-in for the SDK's handler of the "no tool" mode: the creation mode is on with no tool chosen, so
// the page's touches are not taken and nothing is drawn.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class NoneModeHandler implements PageModeHandler {
    private final AnnotationCreationHandler handler;

    public NoneModeHandler(AnnotationCreationHandler handler) {
        this.handler = handler;
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.NONE; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { return AnnotationToolVariant.defaultVariant(); }

    @Override
    public AnnotationGroup getAnnotationGroup() { return null; }

    @Override
    public void attach(PageView pageView) { handler.activateModeHandler(this); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return false; }

    @Override
    public void onDraw(Canvas canvas) {}

    @Override
    public boolean onExit() {
        handler.removeModeHandler(this);
        return false;
    }
}
