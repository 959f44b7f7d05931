// Stand-in for the SDK's ink tool handler (freehand drawing). Its body is not in this build, and no caller in it enters this mode on a
// page's special mode view, so it refuses.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class InkModeHandler implements PageModeHandler {
    public InkModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        throw new UnsupportedOperationException("InkModeHandler is not in this build");
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.INK; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { throw new UnsupportedOperationException("InkModeHandler.getAnnotationToolVariant is not in this build"); }

    @Override
    public AnnotationGroup getAnnotationGroup() { throw new UnsupportedOperationException("InkModeHandler.getAnnotationGroup is not in this build"); }

    @Override
    public void attach(PageView pageView) { throw new UnsupportedOperationException("InkModeHandler.attach is not in this build"); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { throw new UnsupportedOperationException("InkModeHandler.onTouchEvent is not in this build"); }

    @Override
    public void onDraw(Canvas canvas) { throw new UnsupportedOperationException("InkModeHandler.onDraw is not in this build"); }

    @Override
    public boolean onExit() { throw new UnsupportedOperationException("InkModeHandler.onExit is not in this build"); }
}
