// Stand-in for the SDK's eraser tool handler (erases ink under a circle drawn with the two paints). Its body is not in this build, and no caller in it enters this mode on a
// page's special mode view, so it refuses.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;
import com.pspdfkit.internal.views.page.PageView;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class EraserModeHandler implements PageModeHandler {
    public EraserModeHandler(AnnotationCreationHandler handler, android.graphics.Paint fillPaint, android.graphics.Paint borderPaint) {
        throw new UnsupportedOperationException("EraserModeHandler is not in this build");
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.ERASER; }

    @Override
    public AnnotationToolVariant getAnnotationToolVariant() { throw new UnsupportedOperationException("EraserModeHandler.getAnnotationToolVariant is not in this build"); }

    @Override
    public AnnotationGroup getAnnotationGroup() { throw new UnsupportedOperationException("EraserModeHandler.getAnnotationGroup is not in this build"); }

    @Override
    public void attach(PageView pageView) { throw new UnsupportedOperationException("EraserModeHandler.attach is not in this build"); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { throw new UnsupportedOperationException("EraserModeHandler.onTouchEvent is not in this build"); }

    @Override
    public void onDraw(Canvas canvas) { throw new UnsupportedOperationException("EraserModeHandler.onDraw is not in this build"); }

    @Override
    public boolean onExit() { throw new UnsupportedOperationException("EraserModeHandler.onExit is not in this build"); }
}
