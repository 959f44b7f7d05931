// Stand-in for the SDK's form editing handler of a page's special mode view (form editing is not in this build). Its body is not in this build, and no caller in it enters this mode on a
// page's special mode view, so it refuses.
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.pspdfkit.internal.views.page.SpecialModeView;

public class FormModeHandler implements ModeHandler {
    public FormModeHandler(com.pspdfkit.internal.specialMode.handler.FormModeDelegate formDelegate, android.content.Context context, com.pspdfkit.configuration.PdfConfiguration configuration) {
        throw new UnsupportedOperationException("FormModeHandler is not in this build");
    }

    @Override
    public HandlerType getType() { throw new UnsupportedOperationException("FormModeHandler.getType is not in this build"); }

    @Override
    public void attach(SpecialModeView specialModeView) { throw new UnsupportedOperationException("FormModeHandler.attach is not in this build"); }

    @Override
    public boolean onSwitchTool() { throw new UnsupportedOperationException("FormModeHandler.onSwitchTool is not in this build"); }

    @Override
    public void updateTransformation(Matrix pdfToViewTransformation) { throw new UnsupportedOperationException("FormModeHandler.updateTransformation is not in this build"); }

    @Override
    public void draw(Canvas canvas) { throw new UnsupportedOperationException("FormModeHandler.draw is not in this build"); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { throw new UnsupportedOperationException("FormModeHandler.onTouchEvent is not in this build"); }

    @Override
    public boolean onRecycle() { throw new UnsupportedOperationException("FormModeHandler.onRecycle is not in this build"); }

    @Override
    public boolean onExit() { throw new UnsupportedOperationException("FormModeHandler.onExit is not in this build"); }
}
