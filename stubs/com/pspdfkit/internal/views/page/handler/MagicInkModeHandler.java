// Stand-in for the SDK's magic ink tool handler (freehand drawing turned into shapes). Its body is not in this build, and no caller in it enters this mode on a
// page's special mode view, so it refuses.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class MagicInkModeHandler implements PageModeHandler {
    public MagicInkModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        throw new UnsupportedOperationException("MagicInkModeHandler is not in this build");
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.MAGIC_INK; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { throw new UnsupportedOperationException("MagicInkModeHandler.getAnnotationToolVariant is not in this build"); }

    @Override
    public AnnotationGroup getAnnotationGroup() { throw new UnsupportedOperationException("MagicInkModeHandler.getAnnotationGroup is not in this build"); }

    @Override
    public void attach(PageView pageView) { throw new UnsupportedOperationException("MagicInkModeHandler.attach is not in this build"); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { throw new UnsupportedOperationException("MagicInkModeHandler.onTouchEvent is not in this build"); }

    @Override
    public void onDraw(Canvas canvas) { throw new UnsupportedOperationException("MagicInkModeHandler.onDraw is not in this build"); }

    @Override
    public boolean onExit() { throw new UnsupportedOperationException("MagicInkModeHandler.onExit is not in this build"); }
}
