// Stand-in for the SDK's camera tool handler (a tap takes a photo for an image stamp). Its body is not in this build, and no caller in it enters this mode on a
// page's special mode view, so it refuses.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class CameraModeHandler implements PageModeHandler {
    public CameraModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        throw new UnsupportedOperationException("CameraModeHandler is not in this build");
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.CAMERA; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { throw new UnsupportedOperationException("CameraModeHandler.getAnnotationToolVariant is not in this build"); }

    @Override
    public AnnotationGroup getAnnotationGroup() { throw new UnsupportedOperationException("CameraModeHandler.getAnnotationGroup is not in this build"); }

    @Override
    public void attach(PageView pageView) { throw new UnsupportedOperationException("CameraModeHandler.attach is not in this build"); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { throw new UnsupportedOperationException("CameraModeHandler.onTouchEvent is not in this build"); }

    @Override
    public void onDraw(Canvas canvas) { throw new UnsupportedOperationException("CameraModeHandler.onDraw is not in this build"); }

    @Override
    public boolean onExit() { throw new UnsupportedOperationException("CameraModeHandler.onExit is not in this build"); }
}
